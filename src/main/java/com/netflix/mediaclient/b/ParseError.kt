/*
 * Attaches rounded-corner outlines to views and turns on clipping to them. Providers are cached in
 * the file-level map under a string key built from their parameters, so views asking for the same
 * radius share one instance, and every view using the default outline shares a single provider.
 * Each provider builds its rectangle from the view's measured size minus padding, reusing one Rect
 * field.
 */
@file:JvmName("ParseError")

package com.netflix.mediaclient.b

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

// Outline providers are shared between views and cached by their parameters
private val outlineProviders: MutableMap<String, ViewOutlineProvider> = mutableMapOf()

fun View.applyRoundedOutline(radius: Int) {
    var outlineProvider: ViewOutlineProvider? = null
    // A radius of zero or less leaves the provider null, which clears the view's outline provider
    // and leaves clipToOutline as it was.
    if (radius > 0) {
        // For radius 8 the key is "8|false|null"; the unset parameter prints as null.
        val offsetKey = keyOf(radius = radius, useTop = false)
        outlineProvider = outlineProviders[offsetKey]
        if (outlineProvider == null) {
            outlineProvider = OffsetOutlineProvider(
                useTopOffset = false,
                radius = radius,
                useBottomOffset = false
            )
            outlineProviders[offsetKey] = outlineProvider
        }
    }

    if (outlineProvider != null) {
        this.clipToOutline = true
    }

    this.outlineProvider = outlineProvider
}

fun View.applyDefaultOutline() {
    val defaultKey = keyOf(isDefault = true)
    var defaultOutlineProvider = outlineProviders[defaultKey]
    if (defaultOutlineProvider == null) {
        defaultOutlineProvider = DefaultOutlineProvider()
        outlineProviders[defaultKey] = defaultOutlineProvider
    }

    this.clipToOutline = true
    this.outlineProvider = defaultOutlineProvider
}

private fun keyOf(
    radius: Int? = null,
    useTop: Boolean? = null,
    isDefault: Boolean? = null
): String {
    return "$radius|$useTop|$isDefault"
}

private class OffsetOutlineProvider(
    private val useTopOffset: Boolean,
    private val radius: Int,
    private val useBottomOffset: Boolean
) : ViewOutlineProvider() {

    private val outlineRect = Rect()

    override fun getOutline(view: View, outline: Outline) {
        val yBottomPos: Int = view.measuredHeight - view.paddingBottom
        // With an offset flag set, that edge moves past the padding by radius, so its rounded
        // corners fall outside the padded box.
        outlineRect.top = (if (useTopOffset) view.paddingTop - radius else view.paddingTop)
        outlineRect.left = view.paddingLeft
        outlineRect.right = view.measuredWidth - view.paddingRight
        outlineRect.bottom = (if (useBottomOffset) yBottomPos + radius else yBottomPos)
        outline.setRoundRect(outlineRect, radius.toFloat())
    }
}

private class DefaultOutlineProvider : ViewOutlineProvider() {

    private val outlineRect = Rect()

    override fun getOutline(view: View, outline: Outline) {
        outlineRect.top = view.paddingTop
        outlineRect.left = view.paddingLeft
        outlineRect.right = view.measuredWidth - view.paddingRight
        outlineRect.bottom = view.measuredHeight - view.paddingBottom
        // The radius works out to half the height, giving pill-shaped ends; a height of 40 gives
        // radius 20.
        outline.setRoundRect(outlineRect, ((outlineRect.height() + outlineRect.height()) / 4f))
    }
}
