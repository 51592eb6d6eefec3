/*
 * Converts the JSON result of RefreshAccountQuery to and from RefreshAccountQuery.Data using
 * Apollo adapters. AccountAdapter reads the nullable account field and passes its buffered object
 * to AccountFieldAdapter. That adapter takes __typename, then rewinds so the shared
 * AccountFieldsAdapters fragment adapter can read the whole object into the account's fragment
 * value. Writing mirrors this: the account name, then __typename, then the fragment fields, with
 * the object braces added by the obj() wrapper.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery

class RefreshAccountAdapters {
    /**
     * Adapter for the query's data root; an absent or JSON null account gives Data(null).
     */
    object AccountAdapter : Adapter<RefreshAccountQuery.Data> {
        private val names = listOf("account")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefreshAccountQuery.Data {
            var account: RefreshAccountQuery.Account? = null
            while (true) {
                when (reader.selectName(names)) {
                    // obj(true) buffers the account object, which AccountFieldAdapter needs so it
                    // can rewind after reading __typename.
                    0 -> account = AccountFieldAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return RefreshAccountQuery.Data(account)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefreshAccountQuery.Data) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefreshAccountQuery.Data {
            return fromJson(reader, customScalarAdapters)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefreshAccountQuery.Data) {
            writer.name("account")
            AccountFieldAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.account)
        }
    }

    /**
     * Reads one account, keeping __typename here and sending every other field to the fragment
     * adapter.
     */
    object AccountFieldAdapter : Adapter<RefreshAccountQuery.Account> {
        private val names = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefreshAccountQuery.Account {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing __typename fails the whole parse with IllegalStateException rather than
            // returning a partial Account.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }
            // The fragment is read from the start of the same object.
            reader.rewind()
            // The fragment result becomes the Account's second constructor argument, which write
            // later reads back as accountFields.
            val accountFragment = com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsAdapters.AuthFailureErrorAdapter.readValue(reader, customScalarAdapters)
            return RefreshAccountQuery.Account(__typename, accountFragment)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefreshAccountQuery.Account) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefreshAccountQuery.Account {
            return fromJson(reader, customScalarAdapters)
        }

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefreshAccountQuery.Account) {
            writer.name("__typename")
            // __typename goes first; the fragment writer then appends the remaining account fields
            // to the same object.
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsAdapters.AuthFailureErrorAdapter.writeValue(writer, customScalarAdapters, value.accountFields)
        }
    }
}
