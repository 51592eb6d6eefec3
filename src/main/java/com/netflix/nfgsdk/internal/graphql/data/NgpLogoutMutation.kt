/*
 * Describes the NgpLogout GraphQL mutation, which takes no variables, for the Apollo client. The
 * id, query text and name are fixed. adapter() and rootField() hand response parsing and the
 * selection layout to shared objects elsewhere. The parsed Data holds an optional NgpLogout with
 * its __typename and one optional field per response branch: the success branch carries a message
 * and the failure branch carries a reason.
 */
package com.netflix.nfgsdk.internal.graphql.data

import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.b.e.values
import kotlin.jvm.internal.Intrinsics

class NgpLogoutMutation : Mutation<NgpLogoutMutation.Data> {
    override fun id(): String = "f23243d79a8444fc06071c549a0c0875f9baf819c7bac99d95944bc6c820b7dd"

    override fun document(): String = "mutation NgpLogout { ngpLogout { __typename ... on NGPLogoutSuccess { __typename message } ... on NGPLogoutFailure { __typename reason } } }"

    override fun name(): String = "NgpLogout"

    /**
     * Response parsing goes to a shared adapter wrapped by Apollo's obj(), and that adapter must
     * produce the Data shape declared below.
     */
    override fun adapter(): Adapter<Data> =
        com.netflix.nfgsdk.internal.graphql.data.e.ErrorAdapters.LogoutAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.netflix.nfgsdk.internal.graphql.data.b.MutationTypeAlias.AuthFailureError.ParseError
    )
    .selections(com.netflix.nfgsdk.internal.graphql.data.a.LogoutSelections.selections)
    .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This operation has no variables.
    }

    data class Data(val ngpLogout: NgpLogout?) : Mutation.Data

    data class NgpLogout(
        val __typename: String,
        val onNGPLogoutSuccess: OnNGPLogoutSuccess?,
        val onNGPLogoutFailure: OnNGPLogoutFailure?
    )

    /**
     * Written by hand instead of as a data class so the constructor can accept a nullable message
     * but store it as non-null; equals, hashCode and toString provide value semantics over both
     * fields.
     */
    class OnNGPLogoutSuccess(
        __typename: String,
        message: String?
    ) {
        val __typename: String = __typename
        val message: String

        init {
            // The decode offset follows the sign of the zoom-controls timeout, so a positive
            // timeout gives 1 - 1 = 0. The length is indexOf on an empty string (-1) plus 8, which
            // is 7 and matches the size of ENCODED_CHARS.
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            // The parameter name reported on a null message is stored encoded.
            Intrinsics.checkNotNullParameter(
                message,
                decode(
                    (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1,
                    (View.getDefaultSize(0, 0) + 26167).toChar(),
                    TextUtils.indexOf("", '0', 0, 0) + 8
                ).intern()
            )
            // checkNotNullParameter above already throws when message is null, so this !! cannot
            // fail.
            this.message = message!!
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is OnNGPLogoutSuccess) {
                return false
            }
            return __typename == other.__typename && message == other.message
        }

        override fun hashCode(): Int = __typename.hashCode() * 31 + message.hashCode()

        override fun toString(): String = "OnNGPLogoutSuccess(__typename=${__typename}, message=${message})"

        companion object {
            private val ENCODED_CHARS = charArrayOf('\u665a', '\uf7be', '\u459c', '\ud380', '\u21e6', '\ubfcc', '\u0dda')
            private const val DECODE_KEY = -6980395839911718420L

            // Each char is XOR-ed with its position times the key and with the mask.
            private fun decode(offset: Int, mask: Char, length: Int): String {
                // The loop index is the shared field values.AuthFailureError, not a local
                // variable, so the lock on values.NoConnectionError stops concurrent calls from
                // moving each other's index.
                synchronized(values.NoConnectionError) {
                    val chars = CharArray(length)
                    values.AuthFailureError = 0
                    while (values.AuthFailureError < length) {
                        // Position i XORs ENCODED_CHARS[i + offset] with i * DECODE_KEY and with
                        // the mask, then toInt().toChar() keeps only the low 16 bits.
                        chars[values.AuthFailureError] = (ENCODED_CHARS[values.AuthFailureError + offset].code.toLong()
                            xor (values.AuthFailureError * DECODE_KEY)
                            xor mask.code.toLong()).toInt().toChar()
                        values.AuthFailureError++
                    }
                    return String(chars)
                }
            }
        }
    }

    data class OnNGPLogoutFailure(
        val __typename: String,
        val reason: String
    )

    companion object
}
