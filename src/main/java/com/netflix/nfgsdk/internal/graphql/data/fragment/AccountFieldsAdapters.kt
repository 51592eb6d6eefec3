/*
 * Converts the AccountFields fragment between JSON and objects with two adapters.
 * AuthFailureErrorAdapter reads and writes the account object, and passes each element of profiles
 * to NetworkErrorAdapter through a buffered object adapter inside a list adapter.
 * NetworkErrorAdapter reads __typename, rewinds the buffered reader, and then lets
 * ProfileFieldsAdapters.ResourceLocationType read the same object again. A profile's typename and
 * its fragment fields therefore share one JSON object in both directions.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

class AccountFieldsAdapters {

  object AuthFailureErrorAdapter : Adapter<AccountFields> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountFields {
      return readValue(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AccountFields,
    ) {
      writeValue(writer, customScalarAdapters, value)
    }

    /**
     * selectName returns an index into this list, so 0 means ownerGuid and 1 means profiles, which
     * is what the when branches below match.
     */
    private val RESPONSE_NAMES = listOf("ownerGuid", "profiles")

    fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountFields {
      var _ownerGuid: String? = null
      var _profiles: List<AccountFields.Profile>? = null
      while (true) {
        // The fields can arrive in either order, and any result other than 0 or 1 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _ownerGuid = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each profile object so that NetworkErrorAdapter.readValue can rewind
          // it, and list() applies that adapter to every array element.
          1 -> _profiles = NetworkErrorAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If either field is absent from the response, !! throws NullPointerException here.
      return AccountFields(
        _ownerGuid!!,
        _profiles!!
      )
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AccountFields,
    ) {
      writer.name("ownerGuid")
      StringAdapter.toJson(writer, customScalarAdapters, value.ownerGuid)
      writer.name("profiles")
      NetworkErrorAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.profiles)
    }
  }

  object NetworkErrorAdapter : Adapter<AccountFields.Profile> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountFields.Profile {
      return readValue(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AccountFields.Profile,
    ) {
      writeValue(writer, customScalarAdapters, value)
    }

    private val RESPONSE_NAMES = listOf("__typename")

    fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountFields.Profile {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException with this message when the profile object has no __typename.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // The fragment adapter reads the whole object again, so start from its beginning
      reader.rewind()
      val __discriminator = ProfileFieldsAdapters.ResourceLocationType.fromJson(reader, customScalarAdapters)

      return AccountFields.Profile(
        __typename,
        __discriminator
      )
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AccountFields.Profile,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written first, so the fragment's fields go into the same object as __typename,
      // which the obj(true) wrapper opens and closes.
      ProfileFieldsAdapters.ResourceLocationType.toJson(writer, customScalarAdapters, value.profileFields)
    }
  }
}
