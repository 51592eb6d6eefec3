package com.netflix.mediaclient.ui.widget

import android.view.View
import android.view.ViewGroup

/**
 * Resolves an appropriate width/height for a custom view with an aspect-ratio defined
 * width/height. The height is filled in first when it is unconstrained, otherwise the width.
 */
object AspectRatioMeasure {

    /**
     * Both fields hold packed MeasureSpec values, not plain pixels, and are rewritten in place.
     */
    class Spec {
        var width: Int = 0
        var height: Int = 0
    }

    /**
     * Resolves a width and height for a view component that measures with an aspect ratio.
     *
     * @param spec A user-provided spec to fill in with a width or height calculated using an
     * aspect ratio and other attributes.
     * @param aspectRatio An aspect ratio, a positive ratio of width:height.
     * @param layoutParams LayoutParams defined by the view or by the local parent that include
     * information about how to interpret the dimensions of a view.
     * @param widthPadding Padding, if any, that should be considered in the total width.
     * @param heightPadding Padding, if any, that should be considered in the total height.
     */
    fun updateMeasureSpec(
        spec: Spec,
        aspectRatio: Float?,
        layoutParams: ViewGroup.LayoutParams?,
        widthPadding: Int,
        heightPadding: Int
    ) {
        // Don't update measurements if the aspect ratio is invalid or there is no LayoutParams
        if ((aspectRatio == null || aspectRatio <= 0.0f) || layoutParams == null) {
            // Without a positive ratio and LayoutParams there is nothing to derive, so the spec is
            // left unchanged.
            return
        }
        // Height is checked first, so when both dimensions are 0 or WRAP_CONTENT, only the height
        // is derived from the width.
        if (layoutParams.height == 0 || layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            val measuredWidth = View.MeasureSpec.getSize(spec.width) - widthPadding
            // For example, width size 300, widthPadding 20, ratio 1.4 and heightPadding 10 give
            // 280 / 1.4 + 10 = 210.
            val height = measuredWidth / aspectRatio + heightPadding
            // resolveSize caps the computed height by the incoming height spec, and the result is
            // then forced to EXACTLY.
            spec.height = View.MeasureSpec.makeMeasureSpec(
                View.resolveSize(height.toInt(), spec.height),
                View.MeasureSpec.EXACTLY
            )
        } else if (layoutParams.width == 0 || layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            val measuredHeight = View.MeasureSpec.getSize(spec.height) - heightPadding
            val width = measuredHeight * aspectRatio + widthPadding
            spec.width = View.MeasureSpec.makeMeasureSpec(
                View.resolveSize(width.toInt(), spec.width),
                View.MeasureSpec.EXACTLY
            )
        }
    }
}
