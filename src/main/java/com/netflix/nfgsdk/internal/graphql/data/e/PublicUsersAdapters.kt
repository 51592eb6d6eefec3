/*
 * Converts the NgpPublicUsersQuery response between JSON and its model classes, using one Adapter
 * object per nested object shape. Reading starts at Data, which passes each element of the
 * "ngpPublicUsers" list to PublicUserResult. That adapter reads __typename, rewinds the buffered
 * object, and lets at most one of NgpPublicUser, NgpPublicUserNotFoundError or
 * NgpPublicUserLookupError parse the same fields again. Those fragment adapters go down into
 * PublicIdentity, Handle, Description and Message for their nested objects. Writing walks the same
 * tree, and each toJson emits its names and values in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery

/**
 * Holds only stateless adapter objects, so each nested object is one shared instance reused by
 * every parse and write.
 */
class PublicUsersAdapters {

/**
 * Entry adapter for the query's top-level data object. The list itself may be null, but its
 * elements are typed non-null and each one goes through PublicUserResult.
 */
object Data : Adapter<NgpPublicUsersQuery.Data> {
  /**
   * selectName returns an index into this list, so each when branch number must match the position
   * of its name here.
   */
  private val RESPONSE_NAMES = listOf(
      "ngpPublicUsers"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.Data {
    var ngpPublicUsers: List<NgpPublicUsersQuery.PublicUserResult>? = null
    // Any index other than 0 ends the loop, including the end of the object.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers each list element so PublicUserResult.fromJson can rewind and read it
        // several times. A missing field and a JSON null both leave the list null.
        0 -> ngpPublicUsers = PublicUserResult.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return NgpPublicUsersQuery.Data(
      ngpPublicUsers = ngpPublicUsers
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.Data) {
    // The name is always written, so a null list comes out as an explicit JSON null.
    writer.name("ngpPublicUsers")
    PublicUserResult.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.ngpPublicUsers)
  }
}

/**
 * Reads one element of the result union. fromJson calls rewind, so it depends on the buffered
 * reader that obj(true) in Data supplies for each element.
 */
object PublicUserResult : Adapter<NgpPublicUsersQuery.PublicUserResult> {
  private val RESPONSE_NAMES = listOf(
      "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.PublicUserResult {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // StringAdapter yields a non-null string, so the variable stays null only when the
        // "__typename" key never appears.
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment choice below depends on __typename, so a missing one throws
    // IllegalStateException rather than returning a result with no branch.
    check(__typename != null) { "__typename was not found" }

    // each fragment adapter reads the same object again from its start
    reader.rewind()
    // A possibleTypes set with one name matches only when __typename equals that name. For
    // example, a __typename of "NGPPublicUserLookupError" leaves fragment0 and fragment1 null and
    // fills only fragment2.
    val fragment0: NgpPublicUsersQuery.OnNGPPublicUserResultFragment? =
          if (possibleTypes("NGPPublicUser").evaluate(customScalarAdapters.variables(), __typename)) {
            NgpPublicUser.fromJson(reader, customScalarAdapters)
          } else null
    // This rewind is needed after NgpPublicUser has consumed the object. When that adapter was
    // skipped, the reader is already at the start and rewinding again changes nothing.
    reader.rewind()
    val fragment1: NgpPublicUsersQuery.OnNGPPublicUserResultFragment1? =
          if (possibleTypes("NGPPublicUserNotFoundError").evaluate(customScalarAdapters.variables(), __typename)) {
            NgpPublicUserNotFoundError.fromJson(reader, customScalarAdapters)
          } else null
    reader.rewind()
    val fragment2: NgpPublicUsersQuery.OnNGPPublicUserResultFragment2? =
          if (possibleTypes("NGPPublicUserLookupError").evaluate(customScalarAdapters.variables(), __typename)) {
            NgpPublicUserLookupError.fromJson(reader, customScalarAdapters)
          } else null

    // For a __typename that matches none of the three names, all fragment fields are null and only
    // __typename carries information.
    return NgpPublicUsersQuery.PublicUserResult(
      __typename = __typename,
      ngpPublicUser = fragment0,
      notFound = fragment1,
      lookupError = fragment2
    )
  }

  /**
   * Fragment fields are written into the same object as __typename, with no wrapping name. This
   * mirrors fromJson, which reads every fragment from that one object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.PublicUserResult) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Only non-null fragments are written, so a value whose fragments are all null serializes to
    // an object holding just __typename.
    if( value.ngpPublicUser != null) {
      NgpPublicUser.toJson(writer, customScalarAdapters, value.ngpPublicUser)
    }
    if( value.notFound != null) {
      NgpPublicUserNotFoundError.toJson(writer, customScalarAdapters, value.notFound)
    }
    if( value.lookupError != null) {
      NgpPublicUserLookupError.toJson(writer, customScalarAdapters, value.lookupError)
    }
  }
}

/**
 * Parses a result whose __typename matched NGPPublicUser. It reads from the rewound object, and
 * since "__typename" is not in its name list, that key is not stored here.
 */
object NgpPublicUser : Adapter<NgpPublicUsersQuery.OnNGPPublicUserResultFragment> {
  private val RESPONSE_NAMES = listOf(
      "id",
      "publicIdentity"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.OnNGPPublicUserResultFragment {
    var id: String? = null
    var publicIdentity: NgpPublicUsersQuery.PublicIdentity? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // Plain obj() without buffering is enough here because PublicIdentity.fromJson never
        // rewinds the reader.
        1 -> publicIdentity = PublicIdentity.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // id!! throws NullPointerException when "id" is absent from the object. publicIdentity may be
    // absent or null.
    return NgpPublicUsersQuery.OnNGPPublicUserResultFragment(
      id = id!!,
      publicIdentity = publicIdentity
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.OnNGPPublicUserResultFragment) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("publicIdentity")
    // publicIdentity is written even when null, as an explicit JSON null, so the key is always
    // present in the output.
    PublicIdentity.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
  }
}

/**
 * Reads the nested identity object. Unlike the union level, it does not branch on __typename and
 * only stores it as a required string.
 */
object PublicIdentity : Adapter<NgpPublicUsersQuery.PublicIdentity> {
  private val RESPONSE_NAMES = listOf(
      "__typename",
      "handle"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.PublicIdentity {
    var __typename: String? = null
    var handle: NgpPublicUsersQuery.Handle? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> handle = Handle.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // __typename is required here, and a missing one throws at the !!. handle stays nullable.
    return NgpPublicUsersQuery.PublicIdentity(
      __typename = __typename!!,
      handle = handle
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.PublicIdentity) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("handle")
    Handle.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
  }
}

/**
 * Reads the innermost handle object. It has no required fields, so an empty object yields a Handle
 * whose fullHandle is null.
 */
object Handle : Adapter<NgpPublicUsersQuery.Handle> {
  private val RESPONSE_NAMES = listOf(
      "fullHandle"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.Handle {
    var fullHandle: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableStringAdapter accepts a JSON null, so fullHandle may be null even when the key
        // is present.
        0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return NgpPublicUsersQuery.Handle(
      fullHandle = fullHandle
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.Handle) {
    writer.name("fullHandle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
  }
}

/**
 * Parses a result whose __typename matched NGPPublicUserNotFoundError. Its own __typename is read
 * again from the same rewound object, so it equals the value PublicUserResult already checked.
 */
object NgpPublicUserNotFoundError : Adapter<NgpPublicUsersQuery.OnNGPPublicUserResultFragment1> {
  private val RESPONSE_NAMES = listOf(
      "__typename",
      "userId",
      "localizedDescription"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.OnNGPPublicUserResultFragment1 {
    var __typename: String? = null
    var userId: String? = null
    var localizedDescription: NgpPublicUsersQuery.Description? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
        // This fragment reads its description through Description, while the lookup-error fragment
        // uses Message for the same key. Both adapters read a single nullable "value" string.
        2 -> localizedDescription = Description.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // __typename and userId must both be present, or the !! throws. localizedDescription may be
    // missing or null.
    return NgpPublicUsersQuery.OnNGPPublicUserResultFragment1(
      __typename = __typename!!,
      userId = userId!!,
      localizedDescription = localizedDescription
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.OnNGPPublicUserResultFragment1) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("localizedDescription")
    Description.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
  }
}

/**
 * A JSON null for the whole object gives a null Description at the caller. An object with a
 * missing or null "value" gives a Description whose value is null.
 */
object Description : Adapter<NgpPublicUsersQuery.Description> {
  private val RESPONSE_NAMES = listOf(
      "value"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.Description {
    var value: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return NgpPublicUsersQuery.Description(
      value = value
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.Description) {
    writer.name("value")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}

/**
 * Parses a result whose __typename matched NGPPublicUserLookupError. It has the same field set as
 * NgpPublicUserNotFoundError, but it builds OnNGPPublicUserResultFragment2 and reads its
 * description through Message.
 */
object NgpPublicUserLookupError : Adapter<NgpPublicUsersQuery.OnNGPPublicUserResultFragment2> {
  private val RESPONSE_NAMES = listOf(
      "__typename",
      "userId",
      "localizedDescription"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.OnNGPPublicUserResultFragment2 {
    var __typename: String? = null
    var userId: String? = null
    var localizedDescription: NgpPublicUsersQuery.Message? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> userId = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> localizedDescription = Message.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // The rule matches the not-found fragment: __typename and userId are required, and
    // localizedDescription is optional.
    return NgpPublicUsersQuery.OnNGPPublicUserResultFragment2(
      __typename = __typename!!,
      userId = userId!!,
      localizedDescription = localizedDescription
    )
  }

  /**
   * Every key is written even when localizedDescription is null. This keeps the output shape fixed
   * for reading back.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.OnNGPPublicUserResultFragment2) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("localizedDescription")
    Message.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
  }
}

/**
 * Same shape as Description but bound to the lookup-error model type, so a change to one adapter
 * does not affect the other.
 */
object Message : Adapter<NgpPublicUsersQuery.Message> {
  private val RESPONSE_NAMES = listOf(
      "value"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPublicUsersQuery.Message {
    var value: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return NgpPublicUsersQuery.Message(
      value = value
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPublicUsersQuery.Message) {
    writer.name("value")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
}
