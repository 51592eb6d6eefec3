/*
 * Writes log entries through android.util.Log at verbose, debug, info, warn or error level, but
 * only while the companion's shared enabled flag is set; otherwise each writer returns 0 and logs
 * nothing. The level comes from the overload's parameter list rather than its name. For example,
 * NetworkError(s, msg) writes debug, while NetworkError(s, template, args) writes error. The
 * template overloads format their arguments with removeIfExclusiveContext.NetworkError and then
 * hand the text to a plain-message writer. Nearly every method rewrites counterA and counterB,
 * which drive the parity branches and also decide what ParseError() sets enabled to. decode()
 * rebuilds strings under a lock on Request, using Request's static fields as its working state.
 */
package com.netflix.mediaclient

import android.content.Intent
import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.b.e.Request
import com.netflix.mediaclient.util.removeIfExclusiveContext
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import kotlin.jvm.JvmStatic
import kotlin.jvm.internal.Intrinsics

/**
 * Wrapper around android.util.Log that only writes while logging is enabled.
 */
class Log private constructor() {

    companion object {
        /**
         * Offset subtracted from every character in decode(). initKey() sets it once while the
         * companion initializes.
         */
        private var key = 0
        /**
         * The gate every writer checks. The init block sets it to true, so logging stays on until
         * ParseError() changes it.
         */
        private var enabled = false
        /**
         * counterA and counterB start non-negative and only ever get a positive constant added
         * before % 128, so both stay within 0..127. Each method derives one counter from the other
         * and branches on the parity of the sum.
         */
        private var counterA = 1
        private var counterB = 0
        /**
         * Runs initKey() before any decode() call can happen, then switches logging on. The
         * counter step sets counterB to 64 (counterA 1 plus 63).
         */
        init {
            initKey()
            enabled = true
            val a = counterA + 63
            counterB = a % 128
            val modResult = a % 2
        }

        /**
         * Reports whether the writers currently log by returning the shared enabled flag. It also
         * advances counterB from counterA.
         */
        @JvmStatic
        fun JSONException(): Boolean {
            val a = counterA + 47
            counterB = a % 128
            val result = enabled
            if (a % 2 != 0) {
                val tem = 55 / 0
            }
            val b = counterA + 63
            counterB = b % 128
            if (b % 2 != 0) {
                val tem = 68 / 0
            }
            return result
        }

        /**
         * Sets enabled from the parity of counterB + 73. For example, with counterB at 64 just
         * after init, the sum is 137, which is odd, so logging is switched off; an even sum
         * switches it on.
         */
        @JvmStatic
        fun ParseError() {
            val a = counterB + 73
            counterA = a % 128
            if (a % 2 == 0) {
                enabled = true
            } else {
                enabled = false
            }
        }

        // Key used by decode() for obfuscated strings
        private fun initKey() {
            key = 168
        }

        /**
         * Builds a multi-line text dump of an intent for the debug log: action, raw data string,
         * that string URL-decoded as UTF-8, categories and extras. decodedUri, categories and
         * extras fall back to empty strings when absent, while the uri line prints dataString as
         * it is.
         */
        private fun describeIntent(intent: Intent): String {
            var decodedUri = ""
            // URLDecoder throws IllegalArgumentException on malformed percent escapes. Both caught
            // exceptions put their type name and the raw data string into decodedUri, so a bad URI
            // never stops the dump.
            try {
                if (intent.dataString != null) {
                    decodedUri = URLDecoder.decode(intent.dataString, "utf-8")
                    val a = counterB + 51
                    counterA = a % 128
                    val modResult = a % 2
                } else {
                    val a = counterB + 45
                    counterA = a % 128
                    if (a % 2 == 0) {
                        (null as Log).hashCode()
                    }
                    val b = counterA + 111
                    counterB = b % 128
                    val modResult = b % 2
                }
            } catch (e: UnsupportedEncodingException) {
                decodedUri = "UnsupportedEncodingException: " + intent.dataString
            } catch (e: IllegalArgumentException) {
                decodedUri = "IllegalArgumentException: " + intent.dataString
            }

            // Categories are printed with the set's own toString formatting.
            var categories = ""
            if (intent.categories != null) {
                categories = intent.categories.toString()
            } else {
                val a = counterB + 65
                counterA = a % 128
                if (a % 2 == 0) {
                    val tem = (null as Array<Any>).size
                }
            }
            var extras = ""
            if (intent.extras != null) {
                extras = intent.extras.toString()
            }
            // trimIndent drops the blank first and last lines and the common 12-space indent. This
            // leaves "Intent" flush left and each field indented four spaces beneath it.
            return """
            Intent
                action: ${intent.action}
                uri: ${intent.dataString}
                decodedUri: $decodedUri
                categories: $categories
                extras: $extras
        """.trimIndent()
        }

        /**
         * Calls the vararg ParseError overload, because of the spread operator. That formats the
         * text and writes it at error level through NoConnectionError(s, e, p). A null exception
         * message appears as the text null after the "Exception msg: " prefix.
         */
        @JvmStatic
        fun NoConnectionError(s: String?, e: Exception) {
            ParseError(s, e, "Exception msg: " + e.message, *emptyArray<Any?>())
            val a = counterB + 25
            counterA = a % 128
            if (a % 2 != 0) {
                return
            }
            val tem = (null as Array<Any>).size
        }

        /**
         * Verbose writer. It checks msg for null using a parameter name built at run time by
         * decode(), returns 0 while disabled, and otherwise returns what android.util.Log.v
         * returns.
         */
        @JvmStatic
        fun AuthFailureError(s: String?, msg: String): Int {
            val a = counterB + 119
            counterA = a % 128
            val modResult = a % 2
            Intrinsics.checkNotNullParameter(msg,
                decode(273 - Color.alpha(0), "", TextUtils.lastIndexOf("", '0', 0) + 7, true, KeyEvent.getDeadChar(0, 0) + 7).intern())

            if (!enabled) {
                return 0
            }
            val c = counterA + 25
            counterB = c % 128
            val i = android.util.Log.v(s, msg)
            if (c % 2 != 0) {
                val tem = 63 / 0
            }
            return i
        }

        /**
         * Formats the template with its arguments, then logs the result at verbose level through
         * AuthFailureError(s, p) and returns that call's result.
         */
        @JvmStatic
        fun JSONException(s: String?, messageTemplate: String, vararg args: Any?): Int {
            val a = counterB + 25
            counterA = a % 128
            val modResult = a % 2
            val p: String = removeIfExclusiveContext.NetworkError(messageTemplate, *args)
            val q = AuthFailureError(s, p)
            val x = counterB + 95
            counterA = x % 128
            x % 2
            return q
        }

        /**
         * Verbose writer that also attaches the throwable's stack trace. It returns 0 while
         * disabled.
         */
        @JvmStatic
        fun NetworkError(s: String?, e: Throwable, msg: String?): Int {
            val a = counterA + 103
            counterB = a % 128
            if (a % 2 != 0) {
                val tem = (null as Array<Any>).size
            }
            if (!enabled) {
                return 0
            }
            val v = android.util.Log.v(s, msg, e)
            val b = counterB + 91
            counterA = b % 128
            return v
        }

        /**
         * Debug writer. Both parity branches check msg for null, differing only in how decode()'s
         * arguments are computed, and android.util.Log.d runs only while enabled.
         */
        @JvmStatic
        fun NetworkError(s: String?, msg: String): Int {
            val a = counterA + 81
            counterB = a % 128
            val twoResult = a % 2

            if (twoResult != 0) {
                val time = SystemClock.currentThreadTimeMillis()
                Intrinsics.checkNotNullParameter(msg,
                    decode(1954 ushr time.compareTo(-1L), "", 98 shl View.resolveSize(0, 0), true, 70 ushr Color.alpha(1)).intern())
            } else {
                val time = SystemClock.currentThreadTimeMillis()
                Intrinsics.checkNotNullParameter(msg,
                    decode(time.compareTo(-1L) + 272, "", View.resolveSize(0, 0) + 6, true, 7 - Color.alpha(0)).intern())
            }

            if (enabled) {
                val b = counterB + 37
                counterA = b % 128
                if (b % 2 == 0) {
                    val d = android.util.Log.d(s, msg)
                    (null as Log).hashCode()
                    return d
                }
                return android.util.Log.d(s, msg)
            }

            val c = counterB + 21
            counterA = c % 128
            if (c % 2 != 0) {
                return 0
            }
            val arr = (null as Array<Any>).size
            return 0
        }

        /**
         * Debug writer with a throwable. Both arms of the final if return the same
         * android.util.Log.d result.
         */
        @JvmStatic
        fun ParseError(s: String?, e: Throwable, msg: String?): Int {
            if (enabled) {
                val a = counterA + 75
                counterB = a % 128
                val twoResult = a % 2
                val b = android.util.Log.d(s, msg, e)
                val e = counterB + 85
                counterA = e % 128
                return if (e % 2 != 0) {
                    b
                } else {
                    b
                }

            }

            return 0
        }

        /**
         * Formats the template, then logs at debug level through NetworkError(s, p).
         */
        @JvmStatic
        fun AuthFailureError(s: String?, messageTemplate: String, vararg args: Any?): Int {
            val a = counterB + 71
            counterA = a % 128
            val twoResult = a % 2
            val p: String = removeIfExclusiveContext.NetworkError(messageTemplate, *args)
            val q = NetworkError(s, p)
            val y = counterA + 43
            counterB = y % 128
            y % 2
            return q
        }

        /**
         * Writes two separate debug entries under the same tag: msg first, then the describeIntent
         * dump. The intent text therefore arrives as its own entry, not appended to msg.
         */
        @JvmStatic
        fun JSONException(s: String?, msg: String, intent: Intent) {
            val a = counterA + 11
            counterB = a % 128
            val modResult = a % 2
            if (a % 2 != 0) {
                NetworkError(s, msg)
                NetworkError(s, describeIntent(intent))
                val tem = (null as Array<Any>).size
            } else {
                NetworkError(s, msg)
                NetworkError(s, describeIntent(intent))
            }
            val b = counterB + 121
            counterA = b % 128
            if (b % 2 == 0) {
                (null as Log).hashCode()
            }
        }

        /**
         * Info writer. It checks msg for null with a decode()-built name whose arguments depend on
         * MotionEvent, AudioTrack and ViewConfiguration values, then calls android.util.Log.i only
         * while enabled.
         */
        @JvmStatic
        fun ParseError(s: String?, msg: String): Int {
            val a = counterA + 1
            counterB = a % 128
            val g = a % 2
            val axis = 272 - MotionEvent.axisFromString("")
            val maxVolume = AudioTrack.getMaxVolume()
            Intrinsics.checkNotNullParameter(msg,
                decode(axis, "", 7 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1), true,
                    7 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).intern())
            if (enabled) {
                val b = android.util.Log.i(s, msg)
                return b
            } else {

                val b = counterA + 67
                counterB = b % 128
                val modResult = b % 2
                return 0
            }

        }

        /**
         * Formats the template, then logs at info level through ParseError(s, p).
         */
        @JvmStatic
        fun ParseError(s: String?, messageTemplate: String, vararg args: Any?): Int {
            val a = counterA + 87
            counterB = a % 128
            val modResult = a % 2
            val p: String = removeIfExclusiveContext.NetworkError(messageTemplate, *args)
            val q = ParseError(s, p)
            val z = counterB + 41
            counterA = z % 128
            z % 2
            return q
        }

        /**
         * Info writer that attaches the throwable. It returns 0 while disabled.
         */
        @JvmStatic
        fun AuthFailureError(s: String?, e: Throwable, msg: String?): Int {
            val a = counterA + 73
            counterB = a % 128
            val p = a % 2
            if (!enabled) {
                return 0
            }
            val b = android.util.Log.i(s, msg, e)
            val c = counterA + 57
            counterB = c % 128
            return b
        }

        /**
         * Warn writer. It checks msg for null and logs through android.util.Log.w only while
         * enabled.
         */
        @JvmStatic
        fun JSONException(s: String?, msg: String): Int {
            val a = counterA + 81
            counterB = a % 128
            val twoResult = a % 2
            val scrollFriction = ViewConfiguration.getScrollFriction()
            Intrinsics.checkNotNullParameter(msg,
                decode(274 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1), "",
                    View.combineMeasuredStates(0, 0) + 6, true, 7 - (ViewConfiguration.getScrollBarSize() shr 8)).intern())
            if (enabled) {
                return android.util.Log.w(s, msg)
            }
            val b = counterB + 109
            counterA = b % 128
            if (b % 2 != 0) {
                return 0
            }
            val tem = (null as Array<Any>).size
            return 0
        }

        /**
         * Formats the template, then logs at warn level through JSONException(s, p).
         */
        @JvmStatic
        fun NoConnectionError(s: String?, messageTemplate: String, vararg args: Any?): Int {
            val a = counterB + 21
            counterA = a % 128
            val twoResult = a % 2
            val p: String = removeIfExclusiveContext.NetworkError(messageTemplate, *args)
            val q = JSONException(s, p)
            val l = counterB + 95
            counterA = l % 128
            l % 2
            return q
        }

        /**
         * Warn writer that attaches the throwable's stack trace.
         */
        @JvmStatic
        fun JSONException(s: String?, e: Throwable, msg: String?): Int {
            val a = counterB + 117
            counterA = a % 128
            if (a % 2 == 0) {
                val twoResult = 56 / 0
            }
            if (enabled) {
                return android.util.Log.w(s, msg, e)
            }
            val b = counterB + 11
            counterA = b % 128
            if (b % 2 == 0) {
                (null as Log).hashCode()
            }
            return 0
        }

        /**
         * Error writer. While disabled it only advances counterA and returns 0.
         */
        @JvmStatic
        fun NoConnectionError(s: String?, msg: String): Int {
            val a = counterB + 63
            counterA = a % 128
            val modResult = a % 2
            if (!enabled) {
                val b = counterB + 45
                counterA = b % 128
                b % 2
                return 0
            }
            return android.util.Log.e(s, msg)
        }

        /**
         * Error writer that attaches the throwable. Its result is the value android.util.Log.e
         * returns.
         */
        @JvmStatic
        fun NoConnectionError(s: String?, e: Throwable, msg: String?): Int {
            val a = counterA + 71
            counterB = a % 128
            val modResult = a % 2
            if (!enabled) {
                return 0
            }
            val c = counterA + 73
            counterB = c % 128
            val earr = c % 2
            val b = android.util.Log.e(s, msg, e)
            val d = counterB + 33
            counterA = d % 128
            val earr2 = d % 2
            return b
        }

        /**
         * Formats the template, then logs at error level through NoConnectionError(s, p).
         */
        @JvmStatic
        fun NetworkError(s: String?, messageTemplate: String, vararg args: Any?): Int {
            val a = counterA + 113
            counterB = a % 128
            val modResult = a % 2
            val p: String = removeIfExclusiveContext.NetworkError(messageTemplate, *args)
            val q = NoConnectionError(s, p)
            val j = counterA + 3
            counterB = j % 128
            j % 2
            return q
        }

        /**
         * Formats the template, then logs at error level with the throwable through
         * NoConnectionError(s, e, p). NoConnectionError(s, e) ends up here as well.
         */
        @JvmStatic
        fun ParseError(s: String?, e: Throwable, messageTemplate: String, vararg args: Any?): Int {
            val a = counterA + 45
            counterB = a % 128
               a % 2
            val p = removeIfExclusiveContext.NetworkError(messageTemplate, *args)
            val q = NoConnectionError(s, e, p)
            val p1 = counterB + 117
            counterA = p1 % 128
            p1 % 2
            return q
        }

        /**
         * Maximum number of characters valueOf passes to a single verbose call.
         */
        private const val ONE_CODE_BLOCK_LIMIT = 4000


        /**
         * Logs the message at verbose level. If it is longer than ONE_CODE_BLOCK_LIMIT chars,
         * it is split into chunks of that size, else it is sent as a single message.
         * @param tag tag of the log message
         * @param logStr log as a string
         */
        @JvmStatic
        fun valueOf(tag: String?, logStr: String?) {
            // A null string logs nothing at all, not even an empty entry.
            if (logStr == null) {
                return
            }
            // A string of exactly 4000 characters is logged in one call; only longer strings take
            // the loop.
            val ofppString = logStr.length > ONE_CODE_BLOCK_LIMIT
            if (ofppString) {
                val a = counterA + 21
                counterB = a % 128
                val modResult = a % 2
                // k is the index of the last pass. For example, 9000 characters give k = 2: the
                // loop logs [0,4000), then [4000,8000), then substring(8000) with the last 1000
                // characters, and stops when p equals k. At an exact multiple such as 8000
                // characters, the final pass logs an empty string.
                val k = logStr.length / ONE_CODE_BLOCK_LIMIT
                var p = 0
                while (true) {
                    val q = (p + 1) * ONE_CODE_BLOCK_LIMIT
                    val j = if (q < logStr.length) {

                        logStr.substring(p * ONE_CODE_BLOCK_LIMIT, q)
                    } else {
                        val b = counterA + 65
                        counterB = b % 128
                        if (b % 2 != 0) {
                            logStr.substring(p shr 1460)
                        } else {
                            logStr.substring(p * ONE_CODE_BLOCK_LIMIT)
                        }

                    }
                    // Each chunk goes through the verbose writer, so the enabled gate is checked
                    // separately for every piece.
                    AuthFailureError(tag, j)
                    if (p == k) {
                        break
                    }
                    val c = counterA + 13
                    counterB = c % 128
                    if (c % 2 != 0) {
                        p += 103
                    } else {
                        p += 1
                    }
                }
            } else {
                AuthFailureError(
                    tag,
                    logStr
                )
            }
        }

        /**
         * Returns the throwable's stack trace as text for embedding in a message, or an empty
         * string when e is null.
         */
        @JvmStatic
        fun NetworkError(e: Throwable?): String {
            val a = counterA + 113
            counterB = a % 128
            if (a % 2 != 0) {
                val tem = 45 / 0
            }
            if (e == null) {
                val b = counterB + 95
                counterA = b % 128
                val modResult = b % 2
                return ""
            }
            return android.util.Log.getStackTraceString(e)
        }

        // Decodes an obfuscated string, using the shared buffers in Request
        private fun decode(seed: Int, string: String?, rotation: Int, bSw: Boolean, length: Int): String {
            // Null or empty input returns at once, without taking the lock or touching Request's
            // fields.
            if (string.isNullOrEmpty()) return ""
            val chars = string?.toCharArray()
            // The loop index and current character live in static fields of Request, so the lock
            // keeps concurrent callers from overwriting each other's position. The input must hold
            // at least length characters, or the indexing throws.
            return synchronized(Request.AuthFailureError) {
                var result = CharArray(length)
                Request.NoConnectionError = 0
                // Each output character is the input character plus seed minus key, working on
                // char arithmetic.
                while (Request.NoConnectionError < length) {
                    Request.NetworkError = chars!![Request.NoConnectionError]
                    result[Request.NoConnectionError] = Request.NetworkError + seed
                    result[Request.NoConnectionError] -= key
                    Request.NoConnectionError++
                }
                // Rotates the array left by rotation places; for example, length 5 with rotation 2
                // turns abcde into cdeab. A rotation larger than length makes arraycopy throw.
                if (rotation > 0) {
                    Request.JSONException = rotation
                    val intermediate = CharArray(length)
                    System.arraycopy(result, 0, intermediate, 0, length)
                    System.arraycopy(intermediate, 0, result, length - Request.JSONException, Request.JSONException)
                    System.arraycopy(intermediate, Request.JSONException, result, 0, length - Request.JSONException)
                }
                // When bSw is true, the rotated array is then reversed end to end. For example,
                // cdeab becomes baedc.
                if (bSw) {

                    val intermediate: CharArray = CharArray(length)
                    Request.NoConnectionError = 0
                    while (Request.NoConnectionError < length) {
                        intermediate[Request.NoConnectionError] = result[length - Request.NoConnectionError - 1]
                        Request.NoConnectionError++
                    }
                    result = intermediate
                }
                String(result)
            }
        }
    }
}
