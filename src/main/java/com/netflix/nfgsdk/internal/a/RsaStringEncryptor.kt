/*
 * Produces an encrypted, encoded form of a value read from the device context. ParseError fetches
 * the value and, when it is present, encrypts it. Encryption uses an RSA public key: decode builds
 * the modulus and exponent as hex strings, as well as the key algorithm and cipher transformation
 * names. The ciphertext bytes are then turned into a string by NetworkError.NetworkError. decode
 * relies on the charShift value set during object initialisation, and it works through index
 * fields on Request that it guards with a lock.
 */
package com.netflix.nfgsdk.internal.a

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.b.e.Request
import com.netflix.mediaclient.util.NetworkError
import com.netflix.mediaclient.util.removeExclusiveContext
import java.math.BigInteger
import java.security.KeyFactory
import java.security.spec.RSAPublicKeySpec
import javax.crypto.Cipher

object JSONException {

    // Bookkeeping counters maintained by the string obfuscation
    private var stepCounter = 0
    private var stepSeed = 1
    /**
     * This value is subtracted from every decoded char, so decode's output depends on
     * initCharShift having run first.
     */
    private var charShift = 0

    /**
     * The object initialiser runs before any member is used, so charShift is already 6 by the time
     * decode is first called.
     */
    init {
        initCharShift()
        stepSeed = (stepCounter + 15) % 128
    }

    @JvmStatic
    internal fun initCharShift() {
        charShift = 6
    }

    @JvmStatic
    fun ParseError(context: Context): String? {
        stepCounter = (stepSeed + 91) % 128
        var deviceScramblerId = removeExclusiveContext.NetworkError(context, "", null)
        if (deviceScramblerId != null) {
            deviceScramblerId = deviceScramblerId.encrypt()
            stepCounter = (stepSeed + 43) % 128
        }
        return deviceScramblerId
    }

    /**
     * Both BigIntegers are parsed with radix 16, so the decoded modulus and exponent text must be
     * valid hex or the constructor throws.
     */
    private fun String.encrypt() : String {
        val modulus = BigInteger(decode("",
                64 - KeyEvent.normalizeMetaState(0),
                View.resolveSize(0, 0) + 512,
                false,
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 382).intern(), 16)
        val minVolume = AudioTrack.getMinVolume()
        val publicExponent = BigInteger(decode("",
                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 54,
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 6,
                true,
                3 - KeyEvent.getDeadChar(0, 0)).intern(), 16)
        val key = KeyFactory.getInstance(decode("",
                ExpandableListView.getPackedPositionChild(0L) + 83,
                3 - Color.alpha(0),
                true,
                3 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())
                .generatePublic(RSAPublicKeySpec(modulus, publicExponent))
        var cipher = Cipher.getInstance(decode("",
                84 - TextUtils.getCapsMode("", 0, 0),
                21 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                true,
                9 - TextUtils.indexOf("", '0', 0, 0)).intern())
        cipher.init(Cipher.ENCRYPT_MODE, key)

        // byteInputStream encodes the string as UTF-8. The whole input goes through one doFinal
        // call, so input longer than the RSA key allows makes the cipher throw.
        val encryptedBytes = cipher.doFinal(this.byteInputStream().readBytes())

        val encoded = NetworkError.NetworkError(encryptedBytes)
        stepCounter = (stepSeed + 117) % 128
        return encoded
    }

    // Shifts each char, optionally rotates the result left and reverses it
    private fun decode(encoded: String, offset: Int, length: Int, reverse: Boolean, rotation: Int): String {
        val source = encoded.toCharArray()
        // The loop index and scratch values live in shared fields on Request, and this lock stops
        // two concurrent calls from overwriting each other's index.
        synchronized(Request.AuthFailureError) {
            var chars = CharArray(length)
            Request.NoConnectionError = 0
            while (Request.NoConnectionError < length) {
                Request.NetworkError = source[Request.NoConnectionError]
                chars[Request.NoConnectionError] = Request.NetworkError + offset
                chars[Request.NoConnectionError] -= charShift
                Request.NoConnectionError++
            }
            if (rotation > 0) {
                Request.JSONException = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // The first rotation chars are copied to the tail, and the remaining chars then
                // fill the front, which rotates the array left.
                System.arraycopy(copy, 0, chars, length - Request.JSONException, Request.JSONException)
                System.arraycopy(copy, Request.JSONException, chars, 0, length - Request.JSONException)
            }
            if (reverse) {
                val reversed = CharArray(length)
                Request.NoConnectionError = 0
                while (Request.NoConnectionError < length) {
                    reversed[Request.NoConnectionError] = chars[length - Request.NoConnectionError - 1]
                    Request.NoConnectionError++
                }
                chars = reversed
            }
            return String(chars)
        }
    }
}
