/*
 * Draws one Drawable as a layer of its host View, keeping the drawable's callback, tint, state and
 * layout direction in step with that view. Bounds are placed lazily: measuring, or swapping the
 * drawable, sets a dirty flag, and the next draw fits the drawable into a rectangle by gravity
 * before drawing it. When insidePadding is true that rectangle is the whole view, otherwise the
 * view minus its padding.
 */
package com.netflix.mediaclient.ui.widget

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import com.netflix.mediaclient.ParseError

/**
 * Implementation of [NetflixImageView.Layer] using a [Drawable]
 * as its source of content.
 */
class DrawableLayer(
    private val view: View,
    private val insidePadding: Boolean = true
) : NetflixImageView.Layer {

    /**
     * Set by onMeasured and by the drawable setter, and cleared in draw once bounds are computed,
     * so bounds are reused between layouts.
     */
    private var dirty = true
    private val paddingRect = Rect()
    private val bounds = Rect()
    private var _layoutDirection = view.layoutDirection

    override fun getLayoutDirection(): Int {
        // Without this support, or with no drawable, the view's own direction is reported.
        if (NetflixImageView.SUPPORT_DRAWABLE_LAYOUT_DIRECTION) {
            val drawable = drawable
            if (drawable != null) {
                return drawable.layoutDirection
            }
        }
        return view.layoutDirection
    }

    override fun setLayoutDirection(value: Int) {
        if (NetflixImageView.SUPPORT_DRAWABLE_LAYOUT_DIRECTION) {
            drawable?.let {
                it.layoutDirection = value
            }
        }
    }

    override fun onMeasured(measuredWidth: Int, measuredHeight: Int) {
        dirty = true
    }

    override fun draw(canvas: Canvas) {
        drawable?.let {
            if (dirty) {
                dirty = false
                if (insidePadding) {
                    paddingRect.set(0, 0, view.width, view.height)
                } else {
                    paddingRect.set(
                        view.paddingLeft,
                        view.paddingTop,
                        view.width - view.paddingRight,
                        view.height - view.paddingBottom
                    )
                }
                // Places a box of the drawable's intrinsic size inside paddingRect using gravity
                // and the view's layout direction; with the default FILL the drawable takes the
                // whole rectangle.
                Gravity.apply(
                    gravity,
                    it.intrinsicWidth,
                    it.intrinsicHeight,
                    paddingRect,
                    bounds,
                    view.layoutDirection
                )
                it.bounds = bounds
            }
            it.draw(canvas)
        }
    }

    override fun drawableHotspotChanged(x: Float, y: Float) {
        drawable?.setHotspot(x, y)
    }

    override fun jumpDrawablesToCurrentState() {
        drawable?.jumpToCurrentState()
    }

    override fun drawableStateChanged() {
        drawable?.let {
            if (it.isStateful) {
                it.state = view.drawableState
            }
        }
    }

    /**
     * Identity check, so the view accepts invalidation callbacks only from the current drawable.
     */
    override fun verifyDrawable(who: Drawable) = who === drawable

    var tintList: ColorStateList? = null
        set(value) {
            if (field != value) {
                field = value
                drawable?.setTintList(value)
            }
        }

    var tintMode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN
        set(value) {
            if (field != value) {
                field = value
                drawable?.setTintMode(value)
            }
        }

    var drawable: Drawable? = null
        set(value) {
            if (field != value) {
                // Detaches the old drawable so it can no longer invalidate the view or keep
                // scheduled animation frames on it.
                field?.let {
                    it.callback = null
                    view.unscheduleDrawable(it)
                }

                field = value

                value?.let {
                    it.setTintList(tintList)
                }
                field?.let {
                    it.setTintMode(tintMode)
                    it.callback = view
                    if (NetflixImageView.SUPPORT_DRAWABLE_LAYOUT_DIRECTION) {
                        it.layoutDirection = view.layoutDirection
                    }
                }

                // The new drawable picks up the view's current state, and layout is requested so
                // its bounds are computed again.
                drawableStateChanged()
                dirty = true
                view.requestLayout()
            }
        }

    var gravity: Int = Gravity.FILL
        set(value) {
            if (field != value) {
                var g = value
                // Missing axes are defaulted, e.g. CENTER_HORIZONTAL has no vertical bits, so TOP
                // is added and the drawable sits at the top centre.
                if ((g and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                    g = g or Gravity.START
                }
                if ((g and Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                    g = g or Gravity.TOP
                }
                field = g
                // Dirty is not set here; bounds change only after onMeasured or a drawable change
                // sets it.
                if (drawable != null) {
                    view.requestLayout()
                }
            }
        }

    companion object : ParseError("DrawableLayer")

}
