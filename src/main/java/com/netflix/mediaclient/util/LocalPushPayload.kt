/*
 * Parses a local push JSON string into a duration and a payload object, and offers static helpers
 * that resize and tint a drawable or set relative padding or margins on a view. The string
 * constructor fills the two read-only properties once, and nothing else changes them, so an
 * instance is fixed after construction. The companion helpers share no state with instances. The
 * padding and margin helpers use the same side codes: 0 start, 1 top, 2 end, 3 bottom, 4 top and
 * bottom, 5 start and end.
 */
package com.netflix.mediaclient.util

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import com.netflix.mediaclient.Log
import org.json.JSONObject

class LocalPushPayload {
    /** payload */
    var payload: JSONObject? = null
        private set
    /** duration */
    var duration: Long = 0
        private set
    private var jsonData: String? = null
    private val TAG = "nf_push_localNotificationInfo"
    private val DURATION_KEY = "duration"
    private val PAYLOAD_KEY = "payload"

    /** Default constructor  */
    constructor()
    /** @param json local push payload with duration  */
    constructor(json: String?) {
        jsonData = json
        // A null string leaves payload null and duration 0, the same as the no-argument
        // constructor.
        if (jsonData != null) {
            try {
                val jObject = JSONObject(jsonData!!)
                if (jObject.has(DURATION_KEY)) {
                    // optLong falls back to 0 when the value cannot be read as a number.
                    duration = jObject.optLong(DURATION_KEY)
                }
                if (jObject.has(PAYLOAD_KEY)) {
                    payload = jObject.optJSONObject(PAYLOAD_KEY)
                    // The payload may arrive as a nested object or as a string holding JSON;
                    // optJSONObject returns null for the string form, so the value is read as text
                    // and parsed a second time.
                    if (payload == null) {
                        var jObjectPayload = jObject.getString(PAYLOAD_KEY)
                        payload = JSONObject(jObjectPayload)
                    }
                }
            } catch (e: Exception) {
                // Any failure stops parsing midway, so fields set before it are kept: a valid
                // duration with an unparseable payload string leaves duration set and payload
                // null.
                Log.ParseError(TAG, "can't parse local push payload")
            }
        }
    }

    companion object {
        /**
         * Applies the color to an icon and scales it
         *
         * @return Drawable object
         */
        @JvmStatic
        fun scaleAndTint(
            icon: Drawable?,
            color: ColorStateList?,
            iconHeight: Int,
        ): Drawable? {
            var icon = icon
            if (icon == null) {
                return null
            }
            // mutate() gives this drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource, and wrap lets DrawableCompat apply the
            // tint.
            icon = DrawableCompat.wrap(icon.mutate())
            // The width keeps the intrinsic aspect ratio: a 48x32 icon with iconHeight 24 gets
            // width 24 * 1.5 = 36.
            val newWidth =
                (iconHeight * (icon.intrinsicWidth.toFloat() / icon.intrinsicHeight.toFloat()))
                    .toInt()
            // A non-positive height leaves the bounds untouched, and the computed width then goes
            // unused.
            if (iconHeight > 0) {
                icon.setBounds(0, 0, newWidth, iconHeight)
            }
            // A null color skips tinting, so the icon comes back only wrapped and possibly
            // resized.
            if (color != null) {
                DrawableCompat.setTintList(icon, color)
            }
            return icon
        }

        /**
         * Sets padding relative
         *
         * @param view View object
         * @param side side
         * @param value value
         */
        @JvmStatic
        fun setRelativePadding(
            view: View,
            side: Int,
            value: Int,
        ) {
            // All four current relative values are read first so that only the requested sides
            // change; for example, side 4 with value 8 sets top and bottom to 8 and keeps start
            // and end.
            val paddingStart: Int = view.getPaddingStart()
            val paddingTop: Int = view.getPaddingTop()
            val paddingEnd: Int = view.getPaddingEnd()
            val paddingBottom: Int = view.getPaddingBottom()
            // A side code outside 0 to 5 leaves the padding as it was.
            if (side == 0) {
                view.setPaddingRelative(value, paddingTop, paddingEnd, paddingBottom)
            } else if (side == 1) {
                view.setPaddingRelative(paddingStart, value, paddingEnd, paddingBottom)
            } else if (side == 2) {
                view.setPaddingRelative(paddingStart, paddingTop, value, paddingBottom)
            } else if (side == 3) {
                view.setPaddingRelative(paddingStart, paddingTop, paddingEnd, value)
            } else if (side == 4) {
                view.setPaddingRelative(paddingStart, value, paddingEnd, value)
            } else if (side == 5) {
                view.setPaddingRelative(value, paddingTop, value, paddingBottom)
            }
        }

        /**
         * Sets margin
         *
         * @param view View object
         * @param side side
         * @param value value
         */
        @JvmStatic
        fun setMargin(
            view: View,
            side: Int,
            value: Int,
        ) {
            val lp = view.layoutParams
            // Layout params that are null or that cannot hold margins fall to the else branch and
            // throw.
            if (lp is ViewGroup.MarginLayoutParams) {
                val p = view.layoutParams as ViewGroup.MarginLayoutParams
                if (side == 0) {
                    p.setMarginStart(value)
                } else if (side == 1) {
                    p.topMargin = value
                } else if (side == 2) {
                    p.setMarginEnd(value)
                } else if (side == 3) {
                    p.bottomMargin = value
                } else if (side == 4) {
                    p.topMargin = value
                    p.bottomMargin = value
                } else if (side == 5) {
                    p.setMarginStart(value)
                    p.setMarginEnd(value)
                }
                // Assigning the params back makes the view request a new layout so the changed
                // margins take effect; this also runs for an unknown side code, which changes no
                // margin.
                view.layoutParams = p
            } else {
                throw IllegalArgumentException("View must be in a layout that supports margins")
            }
        }
    }
}
