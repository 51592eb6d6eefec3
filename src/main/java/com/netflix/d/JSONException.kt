/*
 * Models an outcome that is either a Success holding a value or a Failure holding an error, so a
 * when over it needs only those two branches. Failure also keeps a private helper that rebuilds
 * text from a string two characters at a time.
 */
package com.netflix.d

import com.b.e.start

public sealed interface JSONException<out Value : Any, out Error : Any> {
    public data class Success<out Value : Any>(public val value: Value) : JSONException<Value, Nothing>

    public data class Failure<out Error : Any>(public val error: Error) : JSONException<Nothing, Error> {
        private companion object {
            /**
             * Decodes an encoded string: pairs of characters are run through 16 rounds using the four keys,
             * and the first [length] decoded characters are returned.
             */
            fun decode(key: String, length: Int): String {
                val keyCharacters = key.toCharArray()
                // The loop position is kept in the shared start.ParseError field, so holding this
                // lock stops concurrent calls from moving each other's position.
                synchronized(start.AuthFailureError) {
                    val decodedCharacters = CharArray(keyCharacters.size)
                    start.ParseError = 0
                    val tempC = CharArray(2)
                    while (start.ParseError < keyCharacters.size) {
                        tempC[0] = keyCharacters[start.ParseError]
                        tempC[1] = keyCharacters[start.ParseError + 1]
                        var initializer = 58224
                        // Each round updates the second character from the first, then the first
                        // from the new second, and lowers the round value by a fixed step.
                        repeat(16) {
                            tempC[1] -= (tempC[0].code + initializer) xor ((tempC[0].code shl 4) + keyA.code) xor ((tempC[0].code ushr 5) + keyB.code)
                            tempC[0] -= (tempC[1].code + initializer) xor ((tempC[1].code shl 4) + keyC.code) xor ((tempC[1].code ushr 5) + keyD.code)
                            initializer -= 40503
                        }
                        decodedCharacters[start.ParseError] = tempC[0]
                        decodedCharacters[start.ParseError + 1] = tempC[1]
                        start.ParseError += 2
                    }
                    // Only the first length characters are returned; a length larger than the
                    // input makes the String constructor throw.
                    return String(decodedCharacters, 0, length)
                }
            }

            private val keyA: Char = '\u30f5'

            private val keyB: Char = '\uc368'

            private val keyC: Char = '\uee8f'

            private val keyD: Char = '\ue2c4'
        }
    }
}
