/*
 * Reports game errors as logged events. NetworkError pulls a message and a code string out of a
 * Status and hands them to NoConnectionError, which wraps them in an ErrorOccurred event for
 * Logger.logEvent. The object also holds shared state: mode flags, a lookup table and a delta read
 * by decode, plus two counters that each call updates in turn. The init block runs initTables
 * first, so that state is set before any method reads it.
 */
package com.netflix.mediaclient

import android.graphics.Color
import com.b.e.eventAdded
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.discrete.game.mobile.ErrorOccurred
import com.netflix.cl.model.game.mobile.ErrorType
import com.netflix.mediaclient.android.app.Status

object AuthFailureError {
  private var bytesMode: Boolean = false
  private var table: CharArray = charArrayOf()
  private var delta: Int = 0
  private var charsMode: Boolean = false
  /**
   * Each update adds a positive constant to the other counter and takes the result mod 128, so
   * both stay within 0..127; for example, init gives counterB = (0 + 23) % 128 = 23.
   */
  private var counterA: Int = 0
  private var counterB: Int = 1

  init {
    initTables()
    val i = counterA + 23
    counterB = i % 128
    if (i % 2 == 0) {
      val length = (null as Array<Any?>?)!!.size
    }
  }

  fun NetworkError(type: ErrorType, requestStatus: Status, isBytes: Boolean) {
    // A null message becomes the empty string, so the Error event always receives a non-null text.
    var msg = requestStatus.JSONException()
    if (msg == null) {
      var i = counterB + 71
      counterA = i % 128
      i = counterA + 119
      counterB = i % 128
      msg = ""
    }
    // The last argument is always true here, whatever isBytes holds.
    NoConnectionError(type, msg, requestStatus.NoConnectionError().AuthFailureError().toString(), true)
    val i = counterB + 1
    counterA = i % 128
    if (i % 2 != 0) {
      val zero = 93 / 0
    }
  }

  @JvmStatic
  fun NoConnectionError(type: ErrorType, substring: String, error: String, isBytes: Boolean) {
    // name of the message parameter, decoded at runtime
    decode(null, null, "", Color.rgb(0, 0, 0) + 16777343).intern()
    Logger.logEvent(
            ErrorOccurred(
                    type,
                    com.netflix.cl.model.game.mobile.Error(substring, error, true, null)
            ) as DiscreteEvent
    )
    val i = counterB + 47
    counterA = i % 128
  }

  // Decodes an obfuscated string from bytes, chars or codes, read in reverse through the lookup table
  private fun decode(codes: IntArray?, text: String?, data: String?, offset: Int): String {
    // ISO-8859-1 maps each character to a single byte.
    val byteData: ByteArray? = data?.toByteArray(charset("ISO-8859-1"))
    val textData: CharArray? = text?.toCharArray()
    var localTable: CharArray
    var localDelta: Int
    var charData: CharArray
    // The loop keeps its length and index in eventAdded's shared fields, which are touched only
    // while this lock is held.
    synchronized(eventAdded.NoConnectionError) {
      localTable = table
      localDelta = delta
      // bytesMode is checked first, so the char branch runs only when bytesMode is false; the
      // chosen branch's input must be non-null or !! throws.
      when {
        bytesMode -> {
          // decode byte array
          eventAdded.ParseError = byteData!!.size
          charData = CharArray(eventAdded.ParseError)
          eventAdded.NetworkError = 0
          while (eventAdded.NetworkError < eventAdded.ParseError) {
            // Output position k reads input index length-1-k, so for length 3, position 0 reads
            // index 2.
            charData[eventAdded.NetworkError] = (localTable[byteData[eventAdded.ParseError - 1 - eventAdded.NetworkError]
                    + offset] - localDelta)
            eventAdded.NetworkError++
          }
          return String(charData)
        }
        charsMode -> {
          // decode char array
          eventAdded.ParseError = textData!!.size
          charData = CharArray(eventAdded.ParseError)
          eventAdded.NetworkError = 0
          while (eventAdded.NetworkError < eventAdded.ParseError) {
            charData[eventAdded.NetworkError] = (localTable[textData[eventAdded.ParseError - 1 - eventAdded.NetworkError]
                    .toInt() - offset] - localDelta)
            eventAdded.NetworkError++
          }
          return String(charData)
        }
        else -> {
          // decode code array
          eventAdded.ParseError = codes!!.size
          charData = CharArray(eventAdded.ParseError)
          eventAdded.NetworkError = 0
          while (eventAdded.NetworkError < eventAdded.ParseError) {
            charData[eventAdded.NetworkError] = (localTable[codes[eventAdded.ParseError - 1 - eventAdded.NetworkError]
                    - offset] - localDelta)
            eventAdded.NetworkError++
          }
          return String(charData)
        }
      }
    }
  }

  /**
   * Both flags are set true, so decode takes the byte branch.
   */
  private fun initTables() {
    bytesMode = true
    table = CharArray(0)
    delta = 11
    charsMode = true
  }
}
