/*
 * Defines the GraphQL query that fetches SDK feature switches, together with the typed tree its
 * reply is parsed into. Apollo calls serializeVariables to write the optional params object, uses
 * OPERATION_DOCUMENT or OPERATION_ID for the request, and parses the reply into Data with
 * SdkConfigResponseAdapter.Data. Data always holds an NgpSdkConfig. That config carries an
 * optional AndroidSdkConfig, made of nullable flags and a package list, plus a nullable remote
 * logging flag. Every class compares by content.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.TestAllocations
import com.netflix.nfgsdk.internal.graphql.data.b.SdkConfigParams
import com.apollographql.apollo3.api.nullable
import com.netflix.nfgsdk.internal.graphql.data.e.SdkConfigResponseAdapter

import java.io.IOException

class NgpSdkConfigQuery(
    val params: SdkConfigParams?
) : Query<NgpSdkConfigQuery.Data> {
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The key has to be written before its value, because JsonWriter expects a name ahead of each
    // value inside an object.
    writer.name("params")
    // nullable() makes a null params come out as JSON null instead of reaching the object adapter.
    com.netflix.nfgsdk.internal.graphql.data.b.a.SdkConfigParamsInputAdapter.AuthFailureError.obj().nullable().toJson(writer, customScalarAdapters, params)
  }

  override fun adapter(): Adapter<Data> = SdkConfigResponseAdapter.Data.obj()

  /**
   * The root field is named data, typed by TestAllocations.type and given the selections from
   * a.SdkConfigQuery.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
          name = "data",
          type = TestAllocations.type,
        )
        .selections(
            selections =
                com.netflix.nfgsdk.internal.graphql.data.a.SdkConfigQuery.selections()
        )
        .build()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Only params decides equality, so two queries with equal params are interchangeable as map or
    // set keys.
    return other is NgpSdkConfigQuery && params == other.params
  }

  /**
   * Because result starts at 0, the final value is simply the hash of params, and a null params
   * gives 0.
   */
  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + (params?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "NgpSdkConfigQuery(params=$params)"

  /**
   * ngpSdkConfig is non-null, unlike every field in the nested classes below.
   */
  class Data(
    val ngpSdkConfig: NgpSdkConfig
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (ngpSdkConfig != other.ngpSdkConfig) return false
      return true
    }

    override fun hashCode(): Int = ngpSdkConfig.hashCode()

    override fun toString(): String = "Data(ngpSdkConfig=$ngpSdkConfig)"
  }

  class NgpSdkConfig(
    val androidSdkConfig: AndroidSdkConfig?,
    val isRemoteDebugLoggerEnabled: Boolean?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpSdkConfig) return false
      if (androidSdkConfig != other.androidSdkConfig) return false
      if (isRemoteDebugLoggerEnabled != other.isRemoteDebugLoggerEnabled) return false
      return true
    }

    /**
     * Example: if androidSdkConfig is null and isRemoteDebugLoggerEnabled is true, the result
     * starts at 0 and then becomes 31*0 + 1231 (the hash of Boolean true) = 1231.
     */
    override fun hashCode(): Int {
      var result = androidSdkConfig?.hashCode() ?: 0
      result = 31 * result + (isRemoteDebugLoggerEnabled?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "NgpSdkConfig(androidSdkConfig=$androidSdkConfig, isRemoteDebugLoggerEnabled=$isRemoteDebugLoggerEnabled)"
  }

  /**
   * Every flag is nullable, and null stays distinct from false in both equals and hashCode.
   * ssoRevokedAppPackages may itself be null or may contain null entries.
   */
  class AndroidSdkConfig(
    val isDeviceIdTokenDisabled: Boolean?,
    val isSharedLogoutDisabled: Boolean?,
    val isSsoDisabled: Boolean?,
    val ssoRevokedAppPackages: List<String?>?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AndroidSdkConfig) return false
      if (isDeviceIdTokenDisabled != other.isDeviceIdTokenDisabled) return false
      if (isSharedLogoutDisabled != other.isSharedLogoutDisabled) return false
      if (isSsoDisabled != other.isSsoDisabled) return false
      // List equality compares element by element in order, so the same packages listed in a
      // different order are unequal.
      if (ssoRevokedAppPackages != other.ssoRevokedAppPackages) return false
      return true
    }

    override fun hashCode(): Int {
      var result = isDeviceIdTokenDisabled?.hashCode() ?: 0
      result = 31 * result + (isSharedLogoutDisabled?.hashCode() ?: 0)
      result = 31 * result + (isSsoDisabled?.hashCode() ?: 0)
      result = 31 * result + (ssoRevokedAppPackages?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "AndroidSdkConfig(isDeviceIdTokenDisabled=$isDeviceIdTokenDisabled, isSharedLogoutDisabled=$isSharedLogoutDisabled, isSsoDisabled=$isSsoDisabled, ssoRevokedAppPackages=$ssoRevokedAppPackages)"
  }

  companion object {
    /**
     * Fixed operation identifier, returned by id().
     */
    const val OPERATION_ID: String = "af90e1c95da40ab26f00d42dcddae28769805ccea9bc0c0116f744c74685d488"

    /**
     * The document selects exactly the four AndroidSdkConfig fields plus
     * isRemoteDebugLoggerEnabled, matching the classes above. The backslash before $params stops
     * Kotlin from reading it as a template.
     */
    val OPERATION_DOCUMENT: String =
        "query NgpSdkConfig(\$params: NGPSdkConfigParams) { ngpSdkConfig(params: \$params) { androidSdkConfig { isDeviceIdTokenDisabled isSharedLogoutDisabled isSsoDisabled ssoRevokedAppPackages } isRemoteDebugLoggerEnabled } }"

    const val OPERATION_NAME: String = "NgpSdkConfig"
  }
}
