/*
 * Serializes an AcquisitionRecaptchaResult input object to GraphQL JSON, and refuses to parse one
 * because fromJson always throws through readInput. toJson delegates to writeParams, which writes
 * token, error and durationMs in that order, each only when its Optional is Present. The companion
 * object holds the one shared instance and static counters that every call updates modulo 128. It
 * also holds the lookup table that decode uses to build the error field's name at call time;
 * doFirst fills that table while the companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.b.a

import android.os.SystemClock

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.b.e.eventAdded
import com.netflix.nfgsdk.internal.graphql.data.b.AcquisitionRecaptchaResult

/**
 * The constructor is private, so callers use the companion's JSONException instance.
 */
public class AcquisitionRecaptchaResultInputAdapter private constructor() : Adapter<AcquisitionRecaptchaResult> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcquisitionRecaptchaResult {
    val step:Int = stateB + 7
    stateA = step % 128
    val result:AcquisitionRecaptchaResult = readInput(reader, customScalarAdapters)
    val next:Int = stateB + 71
    stateA = next % 128
    return result
  }

  public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AcquisitionRecaptchaResult) {
    val step:Int = stateB + 109
    stateA = step % 128
    writeParams(writer, customScalarAdapters, value)
    val next:Int = stateA + 111
    stateB = next % 128
    // Parity counters; the division-by-zero branches are never reached.
    if (next % 2 == 0) {
      return
    }
    val unused:Int = 86 / 0
  }

  public companion object {
    /**
     * flagA and flagB choose which input decode reads; doFirst sets both to true, so the
     * byte-string branch is the one taken.
     */
    private var flagA :Boolean = false

    private var flagB :Boolean = false

    private  var shiftKey :Int = 0

    private var stateA :Int = 1

    private var stateB :Int = 0

    private var table :CharArray = CharArray(0x0) { 0x38.toChar() }

    /**
     * Fills table, shiftKey and the flags while the companion initializes. Until this runs, table
     * is empty, and any lookup in decode would throw.
     */
    init {
      doFirst()
    }

    @JvmField
    public val JSONException: AcquisitionRecaptchaResultInputAdapter = AcquisitionRecaptchaResultInputAdapter()

    init {
      val step:Int = stateA + 75
      stateB = step % 128
      if (step % 2 != 0) {
        val unused:Int = 71 / 0
      }
    }

    private fun readInput(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcquisitionRecaptchaResult {
      throw IllegalStateException("Input type used in output position")
    }

    private fun writeParams(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AcquisitionRecaptchaResult,
    ) {
      val step:Int = stateB + 37
      stateA = step % 128
      // An Absent field is left out of the object entirely. Present(null) goes through the
      // optional nullable adapter and writes an explicit JSON null. The same test guards error and
      // durationMs below.
      if (value.token is Optional.Present<String?>) {
        val next:Int = stateB + 105
        stateA = next % 128
        if (next % 2 != 0) {
          writer.name("token")
          NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.token)
        } else {
          writer.name("token")
          NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.token)
          val unused:Int = 81 / 0
        }
      }

      if (value.error is Optional.Present<String?>) {
        val threadTime:Long = SystemClock.currentThreadTimeMillis()
        // For any zero or positive thread time the sign expression gives 1, so decode receives
        // offset 127. intern() returns the pooled copy of the decoded name.
        writer.name(decode("\u0082\u0083\u0082\u0082\u0081", null, null,
            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 126).intern())
        NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.error)
        val next:Int = stateA + 79
        stateB = next % 128
      }

      if (value.durationMs is Optional.Present<Int?>) {
        writer.name("durationMs")
        NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.durationMs)
      }

    }

    // Rebuilds a string by mapping each input unit, read back to front, through the lookup table.
    private fun decode(encoded: String?, codes: IntArray?, chars: String?, offset: Int): String {
      // Each branch dereferences its own input with !!, so only the input read by the active
      // branch must be non-null.
      val charInput:CharArray? = chars?.toCharArray()
      // ISO-8859-1 maps each char to one byte. Kotlin bytes are signed, so units of 0x80 and above
      // become negative before offset is added to index table.
      val byteInput:ByteArray? = encoded?.toByteArray(charset("ISO-8859-1"))
      // The loop length and index live in shared static fields of eventAdded. Locking on its
      // NoConnectionError object keeps concurrent decodes from overwriting each other's counters.
      synchronized(eventAdded.NoConnectionError) {
        val alphabet:CharArray = table
        val shift:Int = shiftKey
        if (flagA) {
          eventAdded.ParseError = byteInput!!.size
          val out = CharArray(eventAdded.ParseError)
          eventAdded.NetworkError = 0
          while (eventAdded.NetworkError < eventAdded.ParseError) {
            // Output slot i takes input ParseError-1-i, so the result comes out reversed. An index
            // outside table throws ArrayIndexOutOfBoundsException.
            out[eventAdded.NetworkError] = (alphabet[byteInput[eventAdded.ParseError - 1
                - eventAdded.NetworkError] + offset].code - shift).toChar()
            eventAdded.NetworkError++
          }
          return String(out)
        }
        if (flagB) {
          eventAdded.ParseError = charInput!!.size
          val out = CharArray(eventAdded.ParseError)
          eventAdded.NetworkError = 0
          while (eventAdded.NetworkError < eventAdded.ParseError) {
            out[eventAdded.NetworkError] = (alphabet[charInput[eventAdded.ParseError - 1
                - eventAdded.NetworkError].code - offset].code - shift).toChar()
            eventAdded.NetworkError++
          }
          return String(out)
        }
        eventAdded.ParseError = codes!!.size
        val out = CharArray(eventAdded.ParseError)
        eventAdded.NetworkError = 0
        while (eventAdded.NetworkError < eventAdded.ParseError) {
          out[eventAdded.NetworkError] = (alphabet[codes[eventAdded.ParseError - 1
              - eventAdded.NetworkError] - offset].code - shift).toChar()
          eventAdded.NetworkError++
        }
        return String(out)
      }
    }

    private fun doFirst() {
      flagA = true
      table = charArrayOf('\u011f', '\u012c', '\u0129')
      shiftKey = 186
      flagB = true
    }
  }
}
