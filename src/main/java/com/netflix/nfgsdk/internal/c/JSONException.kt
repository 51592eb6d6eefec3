/*
 * Splits a compact JWE string, checks and decrypts it with AES-GCM under the given key, and parses
 * the decrypted JSON into a NetworkError; decrypter() hands out that one shared lambda.
 */
package com.netflix.nfgsdk.internal.c

import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import okio.ByteString
import okio.ByteString.Companion.decodeBase64
import org.json.JSONObject

private val decryptor =  decrypter@{ encryptedJWT: String, secret: Key ->
    val parts = encryptedJWT.split(".")
    // Fewer than five dot-separated segments throw, and any segments past the fifth are ignored.
    if (parts.size < 5) {
        throw IllegalArgumentException("JWE encrypted key is malformed")
    }

    fun ByteString?.orThrow(): ByteArray {
        if (this == null) {
            throw IllegalArgumentException(
                "JWE encrypted part could not be decoded. JWE key is malformed."
            )
        }
        return this.toByteArray()
    }

    // The first segment's still-encoded text is the additional authenticated data, so any change
    // to it makes the tag check in doFinal fail.
    val footer = parts[0].toByteArray()
    val rawIv = parts[2].decodeBase64().orThrow()

    val (raw, authentication) = parts[3].decodeBase64().orThrow() to
            parts[4].decodeBase64().orThrow()

    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    cipher.init(Cipher.DECRYPT_MODE, secret, GCMParameterSpec(128, rawIv))
    cipher.updateAAD(footer)

    // The Java GCM cipher expects the tag appended to the ciphertext, so the two are joined first;
    // a wrong key or tampered input throws AEADBadTagException.
    val raw2 = cipher.doFinal(raw + authentication).decodeToString()

    NetworkError.parse(JSONObject(raw2))
}

internal fun decrypter() = decryptor
