/*
 * Describes one GraphQL query, for the Apollo runtime, that looks up public user records for a
 * list of user ids. The query object gives the client its id, minimized document and name, and
 * writes userIds as its only variable. The adapter and root field it returns decide how the
 * response JSON is read into the nested Data classes. Each result keeps its __typename beside
 * three nullable fields that mirror the document's three inline fragments.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.PublicUsersSelections
import com.netflix.nfgsdk.internal.graphql.data.b.TestAllocations
import com.netflix.nfgsdk.internal.graphql.data.e.PublicUsersAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list

/**
 * Equality and hashing cover only userIds, so two queries for the same id list are equal.
 */
data class NgpPublicUsersQuery(
  public val userIds: List<String>,
) : Query<NgpPublicUsersQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * The variable name written here must match $userIds in the document, or the server cannot bind
   * it.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    // The name goes first because JsonWriter pairs each name with the next value; for example,
    // listOf("a", "b") is written as "userIds": ["a", "b"].
    writer.name("userIds")
    StringAdapter.list().toJson(writer, customScalarAdapters, userIds)
  }

  /**
   * Response parsing is delegated to the Data adapter, wrapped by obj().
   */
  public override fun adapter(): Adapter<Data> = PublicUsersAdapters.Data.obj()

  /**
   * Gives the response shape as compiled selections under a "data" field, separate from the
   * document string.
   */
  public override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = TestAllocations.type,
    )
    .selections(
      selections = PublicUsersSelections.NetworkError()
    )
    .build()
  }

  // Reports the operation under its GraphQL query name.
  public override fun toString(): String = "NgpPublicUsersQuery(userIds=$userIds)"

  public data class Data(
    public val ngpPublicUsers: List<PublicUserResult>?,
  ) : Query.Data

  /**
   * A union result: __typename names the concrete type that the server returned.
   */
  public data class PublicUserResult(
    public val __typename: String,
    public val ngpPublicUser: OnNGPPublicUserResultFragment?,
    public val notFound: OnNGPPublicUserResultFragment1?,
    public val lookupError: OnNGPPublicUserResultFragment2?,
  )

  public data class OnNGPPublicUserResultFragment(
    public val id: String,
    public val publicIdentity: PublicIdentity?,
  )

  public data class PublicIdentity(
    public val __typename: String,
    public val handle: Handle?,
  )

  public data class Handle(
    public val fullHandle: String?,
  )

  public data class OnNGPPublicUserResultFragment1(
    public val __typename: String,
    public val userId: String,
    public val localizedDescription: Description?,
  )

  public data class Description(
    public val value: String?,
  )

  /**
   * Has the same shape as the not-found fragment but is kept as its own type.
   */
  public data class OnNGPPublicUserResultFragment2(
    public val __typename: String,
    public val userId: String,
    public val localizedDescription: Message?,
  )

  public data class Message(
    public val value: String?,
  )

  public companion object {
    /**
     * Returned by id() as the operation's identifier.
     */
    private const val OPERATION_ID: String =
        "7a9e16a28764fe0e86b4dd3bdb6dfc112ff0a8e464a7044dad655e330baa9514"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query NgpPublicUsers($userIds: [ID!]!) {
     *   ngpPublicUsers(userIds: $userIds) {
     *     __typename
     *     ... on NGPPublicUser {
     *       id
     *       publicIdentity {
     *         __typename
     *         handle {
     *           fullHandle
     *         }
     *       }
     *     }
     *     ... on NGPPublicUserNotFoundError {
     *       __typename
     *       userId
     *       localizedDescription {
     *         value
     *       }
     *     }
     *     ... on NGPPublicUserLookupError {
     *       __typename
     *       userId
     *       localizedDescription {
     *         value
     *       }
     *     }
     *   }
     * }
     */
    private const val OPERATION_DOCUMENT: String =
        "query NgpPublicUsers(\$userIds: [ID!]!) { ngpPublicUsers(userIds: \$userIds) { __typename ..." +
        " on NGPPublicUser { id publicIdentity { __typename handle { fullHandle } } } ... on NGPPubl" +
        "icUserNotFoundError { __typename userId localizedDescription { value } } ... on NGPPublicUse" +
        "rLookupError { __typename userId localizedDescription { value } } } }"

    /**
     * Matches the operation name declared in the document.
     */
    private const val OPERATION_NAME: String = "NgpPublicUsers"
  }
}
