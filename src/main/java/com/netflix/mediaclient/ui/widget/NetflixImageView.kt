/*
 * Adds nothing to AppCompatImageView except the Layer contract and a flag for API level 23 and up.
 */
package com.netflix.mediaclient.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The SDK's image view; [Layer] is content drawn over it. */
open class NetflixImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Its methods mirror the view's layout-direction, measure, draw and drawable-state hooks, so
     * an implementation can follow the image it sits on.
     */
    interface Layer {
        fun getLayoutDirection(): Int
        fun setLayoutDirection(value: Int)
        fun onMeasured(measuredWidth: Int, measuredHeight: Int)
        fun draw(canvas: Canvas)
        fun drawableHotspotChanged(x: Float, y: Float)
        fun jumpDrawablesToCurrentState()
        fun drawableStateChanged()
        fun verifyDrawable(who: Drawable): Boolean
    }

    companion object {
        /**
         * True on API 23 (M) and above.
         */
        @JvmField
        val SUPPORT_DRAWABLE_LAYOUT_DIRECTION = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }
}
