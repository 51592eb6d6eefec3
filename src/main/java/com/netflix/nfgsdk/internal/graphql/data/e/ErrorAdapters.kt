/*
 * Converts the logout mutation's response between JSON and its Kotlin model types with Apollo
 * adapters. LogoutAdapter handles the top-level data and hands the nullable ngpLogout object to
 * LogoutResultAdapter. That adapter reads __typename first, rewinds the buffered reader, and lets
 * the success and failure adapters each read the same object when the type condition matches.
 * Writing follows the same path down: __typename first, then whichever variant is present. Each
 * read loop accepts fields in any order and stops once selectName returns something other than a
 * listed index.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import android.media.AudioTrack
import android.view.ViewConfiguration

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpLogoutMutation

public class ErrorAdapters {
  /**
   * Maps the success variant. Unlike its siblings, it builds its second field name at run time
   * through decryptText instead of using a literal.
   */
  public object ErrorAdapter : Adapter<NgpLogoutMutation.OnNGPLogoutSuccess> {
    private var key : Long = 0

    private var counterA :Int= 1
    private var counterB :Int= 0

    /**
     * Initializers and init blocks run in source order. This block must stay between key and
     * names, because names calls decryptText, which reads key before initKey would otherwise have
     * set it.
     */
    init {
        initKey()
    }

    /**
     * The keyId is the key-repeat delay shifted right by 16 bits. Entry 1 of this list is the
     * field that read stores as message.
     */
    private val names: List<String> = listOf("__typename",
        decryptText("", ViewConfiguration.getKeyRepeatDelay() shr 16).intern()
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLogoutMutation.OnNGPLogoutSuccess = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLogoutMutation.OnNGPLogoutSuccess,
    ) {
      write(writer, customScalarAdapters, value)
    }

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLogoutMutation.OnNGPLogoutSuccess,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The keyId passed below is the sign of this volume: 1 if positive, 0 if zero, and -1
      // otherwise. The field name is rebuilt on every write.
      val minVolume = AudioTrack.getMinVolume()
      writer.name(decryptText("",
          if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).intern())
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLogoutMutation.OnNGPLogoutSuccess {
      var typename: String? = null
      var fieldValue: String? = null



      // selectName returns 0 or 1 for a listed name. Any other result ends the loop.
      while (true) {
        when (reader.selectName(names)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> fieldValue = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }

      }

      // Both fields are required. If either never appeared, its !! throws NullPointerException.
      return NgpLogoutMutation.OnNGPLogoutSuccess(
        typename!!, fieldValue!!
      )
    }

    // Decodes an obfuscated string with the shared key table; the first four chars are the seed.
    private fun decryptText(text: String?, keyId: Int): String {
        val arr = text?.toCharArray()
        // The loop index and offset live in shared static fields of ServerError, so this lock
        // keeps concurrent callers from overwriting each other's counters mid-loop.
        return synchronized(com.b.e.ServerError.JSONException) {
            val decrypt = com.b.e.ServerError.NetworkError(key, arr, keyId)
            com.b.e.ServerError.AuthFailureError = 4
            while (com.b.e.ServerError.AuthFailureError < decrypt.size) {
                com.b.e.ServerError.NetworkError =
                    com.b.e.ServerError.AuthFailureError - 4
                // Each char from index 4 on is XORed with one of the first four chars and with the
                // low 32 bits of offset times key. For example, index 6 uses decrypt[2] and (2 *
                // key).toInt().
                decrypt[com.b.e.ServerError.AuthFailureError] = (decrypt[com.b.e.ServerError.AuthFailureError].code xor decrypt[com.b.e.ServerError.AuthFailureError % 4].code xor (com.b.e.ServerError.NetworkError * key).toInt()).toChar()
                ++com.b.e.ServerError.AuthFailureError
            }
            // Keeps size minus four chars, starting after the seed.
            String(decrypt, 4, decrypt.size - 4)
        }
    }
    /**
     * Called once from init. It resets both counters and sets the key that decryptText mixes into
     * every char.
     */
    private fun initKey() {
        counterA = 1
        counterB = 0
        key = 6951796525213501284
    }

    }

  /**
   * Maps the failure variant. Its field names are plain literals and are written in the same order
   * as read expects.
   */
  public object ErrorDetailAdapter : Adapter<NgpLogoutMutation.OnNGPLogoutFailure> {
    private val names: List<String> = listOf("__typename", "reason")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLogoutMutation.OnNGPLogoutFailure = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLogoutMutation.OnNGPLogoutFailure,
    ) {
      write(writer, customScalarAdapters, value)
    }

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLogoutMutation.OnNGPLogoutFailure,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("reason")
      StringAdapter.toJson(writer, customScalarAdapters, value.reason)
    }

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLogoutMutation.OnNGPLogoutFailure {
      var typename: String? = null
      var reason: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> reason = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required. A missing __typename or reason makes the !! throw
      // NullPointerException.
      return NgpLogoutMutation.OnNGPLogoutFailure(
        typename!!, reason!!
      )
    }
  }

  public object LogoutAdapter : Adapter<NgpLogoutMutation.Data> {
    private val names: List<String> = listOf("ngpLogout")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLogoutMutation.Data = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLogoutMutation.Data,
    ) {
      write(writer, customScalarAdapters, value)
    }

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLogoutMutation.Data,
    ) {
      writer.name("ngpLogout")
      // obj(true) buffers the nested object. LogoutResultAdapter.read depends on this, because it
      // rewinds the reader twice.
      LogoutResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.ngpLogout)
    }

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLogoutMutation.Data {
      var ngpLogout: NgpLogoutMutation.NgpLogout? = null
      while (true) {
        when (reader.selectName(names)) {
          // A JSON null yields a null ngpLogout, through the nullable wrapper.
          0 -> ngpLogout = LogoutResultAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return NgpLogoutMutation.Data(
        ngpLogout
      )
    }
  }

  public object LogoutResultAdapter : Adapter<NgpLogoutMutation.NgpLogout> {
    private val names: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLogoutMutation.NgpLogout = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLogoutMutation.NgpLogout,
    ) {
      write(writer, customScalarAdapters, value)
    }

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLogoutMutation.NgpLogout,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The success and failure variants are checked independently, so if both are set, both are
      // written after __typename.
      val success = value.onNGPLogoutSuccess
      if (success != null) {
        ErrorAdapter.write(writer, customScalarAdapters, success)
      }
      val failure = value.onNGPLogoutFailure
      if (failure != null) {
        ErrorDetailAdapter.write(writer, customScalarAdapters, failure)
      }
    }

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLogoutMutation.NgpLogout {
      var typename: String? = null
      var success: NgpLogoutMutation.OnNGPLogoutSuccess? = null
      var failure: NgpLogoutMutation.OnNGPLogoutFailure? = null
      while (true) {
        when (reader.selectName(names)) {
          // Only __typename is collected here. Other fields are left for the variant adapters
          // after the rewind.
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename no variant can be chosen, so this throws IllegalStateException.
      check(typename != null) {
          "__typename was not found"
      }
      // Returns the buffered reader to the object's start, so the variant adapter can read
      // __typename and its own field from the beginning.
      reader.rewind()
      // If the typename does not satisfy the NGPLogoutSuccess condition, success stays null. The
      // rewind before the failure check repeats the same reset.
      if (possibleTypes("NGPLogoutSuccess").evaluate(customScalarAdapters.variables(), typename)) {
        success = ErrorAdapter.read(reader, customScalarAdapters)
      }
      reader.rewind()
      if (possibleTypes("NGPLogoutFailure").evaluate(customScalarAdapters.variables(), typename)) {
        failure = ErrorDetailAdapter.read(reader, customScalarAdapters)
      }
      // Either variant, or both, may be null, depending on which type conditions matched.
      return NgpLogoutMutation.NgpLogout(
        typename, success,
        failure
      )
    }
  }
}
