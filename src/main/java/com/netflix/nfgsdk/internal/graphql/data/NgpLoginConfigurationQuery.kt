/*
 * Describes the NgpLoginConfiguration GraphQL query, which takes no variables and fetches a login
 * configuration block plus a list of countries. The Apollo runtime takes the operation text, name
 * and id from the companion constants. It parses the response with
 * NgpLoginConfigurationQueryAdapters.DataAdapter and the root field built from
 * LoginConfigurationSelections.ParseError(). The nested classes mirror the selection set in
 * OPERATION_DOCUMENT, one class per object level, and each of them compares by value over all its
 * fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.b.TestAllocations

class NgpLoginConfigurationQuery : Query<NgpLoginConfigurationQuery.Data> {
  override fun document(): String =
    OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String =
    OPERATION_ID

  /**
   * Left empty because the operation declares no variables, so nothing needs to be written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> =
    com.netflix.nfgsdk.internal.graphql.data.e.NgpLoginConfigurationQueryAdapters.DataAdapter.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = TestAllocations.type
    ).selections(
      com.netflix.nfgsdk.internal.graphql.data.a.LoginConfigurationSelections.ParseError()
    ).build()
  }

  /**
   * Both parts are nullable, so a Data can exist with either one absent, and callers must check
   * for null before reading nested settings.
   */
  class Data(
    val ngpLoginConfiguration: NgpLoginConfiguration?,
    val countries: List<Country>?
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (ngpLoginConfiguration != other.ngpLoginConfiguration) return false
      if (countries != other.countries) return false

      return true
    }

    /**
     * Fields are folded in with the usual 31 multiplier, and a null field contributes 0. For
     * example, a null configuration with a null country list hashes to 31*0+0 = 0.
     */
    override fun hashCode(): Int {
      var result = ngpLoginConfiguration?.hashCode() ?: 0
      result = 31 * result + (countries?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "Data(ngpLoginConfiguration=$ngpLoginConfiguration, countries=$countries)"
  }

  /**
   * flowKey is the only non-null field here; every nested settings block may be missing.
   */
  class NgpLoginConfiguration(
    val flowKey: String,
    val recaptchaConfiguration: RecaptchaConfiguration?,
    val userLoginId: UserLoginId?,
    val password: Password?,
    val customerSupport: CustomerSupport?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpLoginConfiguration) return false

      if (flowKey != other.flowKey) return false
      if (recaptchaConfiguration != other.recaptchaConfiguration) return false
      if (userLoginId != other.userLoginId) return false
      if (password != other.password) return false
      if (customerSupport != other.customerSupport) return false

      return true
    }

    override fun hashCode(): Int {
      var result = flowKey.hashCode()
      result = 31 * result + (recaptchaConfiguration?.hashCode() ?: 0)
      result = 31 * result + (userLoginId?.hashCode() ?: 0)
      result = 31 * result + (password?.hashCode() ?: 0)
      result = 31 * result + (customerSupport?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "NgpLoginConfiguration(flowKey=$flowKey, recaptchaConfiguration=$recaptchaConfiguration, userLoginId=$userLoginId, password=$password, customerSupport=$customerSupport)"
  }

  class RecaptchaConfiguration(
    val siteKey: String,
    val timeoutMs: Int
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RecaptchaConfiguration) return false

      if (siteKey != other.siteKey) return false
      if (timeoutMs != other.timeoutMs) return false

      return true
    }

    override fun hashCode(): Int {
      var result = siteKey.hashCode()
      // An Int hashes to its own value, so timeoutMs is added directly without calling hashCode().
      result = 31 * result + timeoutMs
      return result
    }

    override fun toString(): String =
        "RecaptchaConfiguration(siteKey=$siteKey, timeoutMs=$timeoutMs)"
  }

  class UserLoginId(
    val minLength: Int?,
    val maxLength: Int?,
    val validationPattern: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UserLoginId) return false

      if (minLength != other.minLength) return false
      if (maxLength != other.maxLength) return false
      if (validationPattern != other.validationPattern) return false

      return true
    }

    /**
     * Worked example: minLength 8 with the other two fields null gives 8, then 31*8+0 = 248, then
     * 31*248+0 = 7688.
     */
    override fun hashCode(): Int {
      var result = minLength ?: 0
      result = 31 * result + (maxLength ?: 0)
      result = 31 * result + (validationPattern?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "UserLoginId(minLength=$minLength, maxLength=$maxLength, validationPattern=$validationPattern)"
  }

  /**
   * Password has the same shape as UserLoginId but is a separate class. Because of the `other !is
   * Password` check, a Password never equals a UserLoginId, even when all three fields match.
   */
  class Password(
    val minLength: Int?,
    val maxLength: Int?,
    val validationPattern: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Password) return false

      if (minLength != other.minLength) return false
      if (maxLength != other.maxLength) return false
      if (validationPattern != other.validationPattern) return false

      return true
    }

    override fun hashCode(): Int {
      var result = minLength ?: 0
      result = 31 * result + (maxLength ?: 0)
      result = 31 * result + (validationPattern?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "Password(minLength=$minLength, maxLength=$maxLength, validationPattern=$validationPattern)"
  }

  class CustomerSupport(
    val phoneNumber: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CustomerSupport) return false

      if (phoneNumber != other.phoneNumber) return false

      return true
    }

    /**
     * phoneNumber is nullable, so this uses Kotlin's nullable hashCode extension, which returns 0
     * for null instead of throwing.
     */
    override fun hashCode(): Int = phoneNumber.hashCode()

    override fun toString(): String = "CustomerSupport(phoneNumber=$phoneNumber)"
  }

  /**
   * code is the only non-null field of a country. The display name sits one level deeper, and its
   * value may itself be null.
   */
  class Country(
    val phoneCodePrefix: String?,
    val code: String,
    val name: Name?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Country) return false

      if (phoneCodePrefix != other.phoneCodePrefix) return false
      if (code != other.code) return false
      if (name != other.name) return false

      return true
    }

    override fun hashCode(): Int {
      var result = phoneCodePrefix?.hashCode() ?: 0
      result = 31 * result + code.hashCode()
      result = 31 * result + (name?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "Country(phoneCodePrefix=$phoneCodePrefix, code=$code, name=$name)"
  }

  class Name(
    val value: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Name) return false

      if (value != other.value) return false

      return true
    }

    /**
     * Kotlin's nullable hashCode extension gives 0 when value is null, so a Name with no value
     * still hashes safely.
     */
    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "Name(value=$value)"
  }

  companion object {
    const val OPERATION_ID: String =
      "4e0a49654df00ff68f883f79007b5163e6b6904eb10521eb5a00b3fc334b41f9"

    /**
     * Field names and nesting here must stay aligned with the nested classes and with the
     * selections and adapter that rootField() and adapter() use, since they describe the same
     * response shape separately.
     */
    val OPERATION_DOCUMENT: String =
      "query NgpLoginConfiguration { ngpLoginConfiguration { flowKey recaptchaConfiguration { siteKey timeoutMs } userLoginId { minLength maxLength validationPattern } password { minLength maxLength validationPattern } customerSupport { phoneNumber } } countries { phoneCodePrefix code name { value } } }"

    val OPERATION_NAME: String = "NgpLoginConfiguration"
  }
}
