/*
 * Converts GraphQL JSON for NgpLoginConfigurationQuery into its data classes and back, with one
 * adapter object per selection set. DataAdapter is the root. It reads ngpLoginConfiguration
 * through NetworkErrorAdapter and countries through NoConnectionErrorAdapter. Those adapters in
 * turn hand off to the recaptcha, user-login-id, password, customer-support and name adapters.
 * Each fromJson reads only the fields of an object the reader is already inside, and each toJson
 * writes only names and values; the obj() wrapper at every call site opens and closes the JSON
 * object, while nullable() and list() add null and array handling.
 */
@file:Suppress("NAME_SHADOWING", "UNNECESSARY_SAFE_CALL", "UNUSED_ANONYMOUS_PARAMETER", "UnusedImport")

package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

/**
 * Has no members besides the nested singleton adapters, so it only groups them under one name.
 */
class NgpLoginConfigurationQueryAdapters {
  /**
   * Both recaptcha fields are required, so this adapter accepts neither a missing field nor a null
   * value.
   */
  object RecaptchaConfigurationAdapter : Adapter<NgpLoginConfigurationQuery.RecaptchaConfiguration> {
    /**
     * A name's position in this list is the index selectName returns, so the when branches below
     * depend on this order; reordering the names without renumbering the branches would put values
     * into the wrong variables.
     */
    private val NAMES: List<String> = listOf(
      "siteKey",
      "timeoutMs"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.RecaptchaConfiguration {
      // Locals start as null so that a field missing from the response can be detected when the
      // result is built; if a field appears twice, the later value wins.
      var siteKey: String? = null
      var timeoutMs: Int? = null
      while(true) {
        // selectName matches the next field name against NAMES and returns its index, skipping
        // fields not in the list; once the object has no more fields it returns a value outside
        // the branch indices, which ends the loop.
        when (reader.selectName(NAMES)) {
          0 -> siteKey = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> timeoutMs = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! assertions throw a NullPointerException for any required field that never appeared;
      // for example, {"siteKey":"k"} sets siteKey, leaves timeoutMs null and fails here.
      return NgpLoginConfigurationQuery.RecaptchaConfiguration(
        siteKey = siteKey!!,
        timeoutMs = timeoutMs!!
      )
    }

    /**
     * Writes the fields in NAMES order without opening an object; the caller supplies the braces
     * through obj(), as NetworkErrorAdapter does.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginConfigurationQuery.RecaptchaConfiguration
    ) {
      writer.name("siteKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.siteKey)
      writer.name("timeoutMs")
      IntAdapter.toJson(writer, customScalarAdapters, value.timeoutMs)
    }
  }

  /**
   * Reads the login configuration: flowKey is required, while each of the four nested objects may
   * be absent or JSON null and is then left null.
   */
  object NetworkErrorAdapter : Adapter<NgpLoginConfigurationQuery.NgpLoginConfiguration> {
    private val NAMES: List<String> = listOf(
      "flowKey",
      "recaptchaConfiguration",
      "userLoginId",
      "password",
      "customerSupport"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.NgpLoginConfiguration {
      var flowKey: String? = null
      var recaptchaConfiguration: NgpLoginConfigurationQuery.RecaptchaConfiguration? = null
      var userLoginId: NgpLoginConfigurationQuery.UserLoginId? = null
      var password: NgpLoginConfigurationQuery.Password? = null
      var customerSupport: NgpLoginConfigurationQuery.CustomerSupport? = null
      while(true) {
        when (reader.selectName(NAMES)) {
          0 -> flowKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() makes the reader enter and leave the nested JSON object around
          // RecaptchaConfigurationAdapter.fromJson, and nullable() returns null for a JSON null
          // instead of calling it.
          1 -> recaptchaConfiguration =
              RecaptchaConfigurationAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> userLoginId = ValuesAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> password = RequestAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          4 -> customerSupport = ParseErrorAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only flowKey is asserted, so a missing flowKey throws here even when every nested object
      // parsed.
      return NgpLoginConfigurationQuery.NgpLoginConfiguration(
        flowKey = flowKey!!,
        recaptchaConfiguration = recaptchaConfiguration,
        userLoginId = userLoginId,
        password = password,
        customerSupport = customerSupport
      )
    }

    /**
     * All five names are written every time, so an absent nested object comes out as an explicit
     * JSON null rather than being left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLoginConfigurationQuery.NgpLoginConfiguration
    ) {
      writer.name("flowKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
      writer.name("recaptchaConfiguration")
      RecaptchaConfigurationAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.recaptchaConfiguration)
      writer.name("userLoginId")
      ValuesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.userLoginId)
      writer.name("password")
      RequestAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.password)
      writer.name("customerSupport")
      ParseErrorAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.customerSupport)
    }
  }

  /**
   * Root adapter for the query data; both top-level fields are optional, so an empty object yields
   * a Data with two nulls.
   */
  object DataAdapter : Adapter<NgpLoginConfigurationQuery.Data> {
    private val NAMES: List<String> = listOf(
      "ngpLoginConfiguration",
      "countries"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.Data {
      var ngpLoginConfiguration: NgpLoginConfigurationQuery.NgpLoginConfiguration? = null
      var countries: List<NgpLoginConfigurationQuery.Country>? = null
      while(true) {
        when (reader.selectName(NAMES)) {
          0 -> ngpLoginConfiguration =
              NetworkErrorAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // Wrapper order matters: obj() reads each element as an object, list() reads a JSON
          // array of them, and the outer nullable() lets the whole field be null while the
          // elements may not be; for [{"code":"US"}] this gives one Country whose phoneCodePrefix
          // and name are null.
          1 -> countries =
              NoConnectionErrorAdapter.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.Data(
        ngpLoginConfiguration = ngpLoginConfiguration,
        countries = countries
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginConfigurationQuery.Data
    ) {
      writer.name("ngpLoginConfiguration")
      NetworkErrorAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.ngpLoginConfiguration)
      writer.name("countries")
      NoConnectionErrorAdapter.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.countries)
    }
  }

  /**
   * Reads the user login id constraints. Every field is nullable, so a missing field just stays
   * null, and no check relates minLength to maxLength.
   */
  object ValuesAdapter : Adapter<NgpLoginConfigurationQuery.UserLoginId> {
    private val NAMES: List<String> = listOf(
      "minLength",
      "maxLength",
      "validationPattern"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.UserLoginId {
      var minLength: Int? = null
      var maxLength: Int? = null
      var validationPattern: String? = null
      while(true) {
        when (reader.selectName(NAMES)) {
          // Nullable scalar adapters accept a JSON null value, unlike the IntAdapter and
          // StringAdapter used for required fields.
          0 -> minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> validationPattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.UserLoginId(
        minLength = minLength,
        maxLength = maxLength,
        validationPattern = validationPattern
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginConfigurationQuery.UserLoginId
    ) {
      writer.name("minLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)
      writer.name("maxLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)
      writer.name("validationPattern")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)
    }
  }

  /**
   * Parses the same three fields as ValuesAdapter but builds a Password, so a change to one of
   * these adapters does not reach the other.
   */
  object RequestAdapter : Adapter<NgpLoginConfigurationQuery.Password> {
    private val NAMES: List<String> = listOf(
      "minLength",
      "maxLength",
      "validationPattern"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.Password {
      var minLength: Int? = null
      var maxLength: Int? = null
      var validationPattern: String? = null
      while(true) {
        when (reader.selectName(NAMES)) {
          0 -> minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> validationPattern = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.Password(
        minLength = minLength,
        maxLength = maxLength,
        validationPattern = validationPattern
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginConfigurationQuery.Password
    ) {
      writer.name("minLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)
      writer.name("maxLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)
      writer.name("validationPattern")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)
    }
  }

  /**
   * Reads the customer support object; phoneNumber is optional, so an empty object gives a
   * CustomerSupport whose phoneNumber is null.
   */
  object ParseErrorAdapter : Adapter<NgpLoginConfigurationQuery.CustomerSupport> {
    private val NAMES: List<String> = listOf(
      "phoneNumber"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.CustomerSupport {
      var phoneNumber: String? = null
      while(true) {
        when (reader.selectName(NAMES)) {
          0 -> phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.CustomerSupport(
        phoneNumber = phoneNumber
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginConfigurationQuery.CustomerSupport
    ) {
      writer.name("phoneNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
    }
  }

  /**
   * Reads the object wrapping a country's name, whose only, optional field is value.
   */
  object ValueAdapter : Adapter<NgpLoginConfigurationQuery.Name> {
    private val NAMES: List<String> = listOf(
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.Name {
      var value: String? = null
      while(true) {
        when (reader.selectName(NAMES)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.Name(
        value = value
      )
    }

    /**
     * Here value is the Name parameter, so value.value is its string field.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginConfigurationQuery.Name
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Reads one element of the countries array; code is its only required field.
   */
  object NoConnectionErrorAdapter : Adapter<NgpLoginConfigurationQuery.Country> {
    private val NAMES: List<String> = listOf(
      "phoneCodePrefix",
      "code",
      "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.Country {
      var phoneCodePrefix: String? = null
      var code: String? = null
      var name: NgpLoginConfigurationQuery.Name? = null
      while(true) {
        when (reader.selectName(NAMES)) {
          0 -> phoneCodePrefix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // code uses the non-null StringAdapter and is asserted below, so a single country
          // without a code makes the whole countries list, and with it the Data read, fail.
          1 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          // name is a nested object, so it goes through ValueAdapter with obj() and nullable(), in
          // the same way as the nested fields in NetworkErrorAdapter.
          2 -> name = ValueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.Country(
        phoneCodePrefix = phoneCodePrefix,
        code = code!!,
        name = name
      )
    }

    /**
     * Writes the fields in NAMES order; name comes out as a nested object or as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginConfigurationQuery.Country
    ) {
      writer.name("phoneCodePrefix")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneCodePrefix)
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("name")
      ValueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.name)
    }
  }
}
