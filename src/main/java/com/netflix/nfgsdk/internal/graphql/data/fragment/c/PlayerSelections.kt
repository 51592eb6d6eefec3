/*
 * Describes a player profile's selection tree for Apollo: identity and flag fields at the root, an
 * avatar URL, a public handle, a nested configuration union and game language choices. The
 * configuration is two unions deep: UPIConfiguration leads to handleConfiguration, which is itself
 * split into UPIHandleConfiguration constraints or a FeatureConfigurationUnavailable reason. Each
 * list is declared after the lists it nests, since object properties initialise top to bottom. The
 * variables avatarDimension and supportedLanguages are read from the operation's variables, and
 * playerSelections is the only public entry.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.c

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.b.ComplexOperation
import com.netflix.nfgsdk.internal.graphql.data.b.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.b.ImageType
import com.netflix.nfgsdk.internal.graphql.data.b.LoggingEnvelope
import com.netflix.nfgsdk.internal.graphql.data.b.Severed
import com.netflix.nfgsdk.internal.graphql.data.b.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.b.NgpPlayerTypeAlias
import com.netflix.nfgsdk.internal.graphql.data.b.UpiHandleTypeAlias
import com.netflix.nfgsdk.internal.graphql.data.b.BooleanTypeAlias
import com.netflix.nfgsdk.internal.graphql.data.b.IntTypeAlias

/**
 * Compiled selections for a player profile with its public identity and languages.
 */
object PlayerSelections {
  /**
   * Nullable url, the only field fetched for the avatar.
   */
  private val urlField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "url",
        type = canSendEvent.NetworkError.NoConnectionError
      ).build()
      )

  /**
   * Same shape as the fullHandle list in HandleSelections, kept as its own copy here.
   */
  private val fullHandleField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "fullHandle",
        type = canSendEvent.NetworkError.NoConnectionError
      ).build()
      )

  /**
   * Because handle is nullable, a profile may return null for handle as a whole instead of an
   * object.
   */
  private val handleField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "handle",
        type = UpiHandleTypeAlias.ParseError.JSONException
      ).selections(
        fullHandleField
      ).build()
      )

  /**
   * The length bounds and the pattern may each be null; only isHandleRequired is declared
   * non-null.
   */
  private val handleConstraintFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "handleMinLength",
        type = IntTypeAlias.AuthFailureError.NoConnectionError
      ).build(),
      CompiledField.Builder(
        name = "handleMaxLength",
        type = IntTypeAlias.AuthFailureError.NoConnectionError
      ).build(),
      CompiledField.Builder(
        name = "handlePattern",
        type = canSendEvent.NetworkError.NoConnectionError
      ).build(),
      CompiledField.Builder(
        name = "isHandleRequired",
        type = BooleanTypeAlias.NoConnectionError.AuthFailureError.notNull()
      ).build()
      )

  /**
   * The reason is nullable even when this branch is chosen.
   */
  private val handleConfigurationUnavailableReason: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "reason",
        type = canSendEvent.NetworkError.NoConnectionError
      ).build()
      )

  /**
   * __typename chooses the branch. UPIHandleConfiguration yields the four constraint fields,
   * FeatureConfigurationUnavailable yields reason, and any other type yields only __typename.
   */
  private val handleConfigurationUnion: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = canSendEvent.NetworkError.NoConnectionError.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "UPIHandleConfiguration",
        possibleTypes = listOf("UPIHandleConfiguration")
      ).selections(
        handleConstraintFields
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "FeatureConfigurationUnavailable",
        possibleTypes = listOf("FeatureConfigurationUnavailable")
      ).selections(
        handleConfigurationUnavailableReason
      ).build()
      )

  /**
   * Wraps the inner union in a field so that it can sit inside the UPIConfiguration fragment
   * below.
   */
  private val handleConfigurationField: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "handleConfiguration",
        type = LoggingEnvelope.type
      ).selections(
        handleConfigurationUnion
      ).build()
      )

  /**
   * Identical in shape to handleConfigurationUnavailableReason, but used for the outer
   * FeatureUnavailable branch.
   */
  private val featureUnavailableReason: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "reason",
        type = canSendEvent.NetworkError.NoConnectionError
      ).build()
      )

  /**
   * Outer union. For a __typename of UPIConfiguration, reading continues into handleConfiguration;
   * for FeatureUnavailable, only reason is read.
   */
  private val configurationUnion: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = canSendEvent.NetworkError.NoConnectionError.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "UPIConfiguration",
        possibleTypes = listOf("UPIConfiguration")
      ).selections(
        handleConfigurationField
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "FeatureUnavailable",
        possibleTypes = listOf("FeatureUnavailable")
      ).selections(
        featureUnavailableReason
      ).build()
      )

  /**
   * Both language fields pass the same supportedLanguages variable as gameSupportedLanguages.
   * Apollo's normalized cache includes argument values in a field's key, so results fetched with a
   * different language list would be kept apart.
   */
  private val languageFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = ExtLogger.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "languageSelectedForGame",
        type = canSendEvent.NetworkError.NoConnectionError.notNull()
      ).arguments(
        listOf(
          CompiledArgument(
            "gameSupportedLanguages",
            CompiledVariable(
              "supportedLanguages"
            )
          )
        )
      ).build(),
      CompiledField.Builder(
        name = "languageSelectedForNetflixUI",
        type = canSendEvent.NetworkError.NoConnectionError.notNull()
      ).arguments(
        listOf(
          CompiledArgument(
            "gameSupportedLanguages",
            CompiledVariable(
              "supportedLanguages"
            )
          )
        )
      ).build()
      )

  /**
   * Root list. guid and userId are the only non-null fields here; everything else, including the
   * nested objects, may be null. avatar sends avatarDimension as its dimension argument, so two
   * requests with different dimension values ask for different avatar fields.
   */
  @JvmStatic
  val playerSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "guid",
        type = ExtLogger.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "userId",
        type = ExtLogger.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "name",
        type = canSendEvent.NetworkError.NoConnectionError
      ).build(),
      CompiledField.Builder(
        name = "isAccountOwner",
        type = BooleanTypeAlias.NoConnectionError.AuthFailureError
      ).build(),
      CompiledField.Builder(
        name = "isKids",
        type = BooleanTypeAlias.NoConnectionError.AuthFailureError
      ).build(),
      CompiledField.Builder(
        name = "isPinLocked",
        type = BooleanTypeAlias.NoConnectionError.AuthFailureError
      ).build(),
      CompiledField.Builder(
        name = "primaryLanguage",
        type = canSendEvent.NetworkError.NoConnectionError
      ).build(),
      CompiledField.Builder(
        name = "avatar",
        type = ImageType.type
      ).arguments(
        listOf(
          CompiledArgument(
            "dimension",
            CompiledVariable(
              "avatarDimension"
            )
          )
        )
      ).selections(
        urlField
      ).build(),
      CompiledField.Builder(
        name = "publicIdentity",
        type = Severed.type
      ).selections(
        handleField
      ).build(),
      CompiledField.Builder(
        name = "publicIdentityConfiguration",
        type = ComplexOperation.type
      ).selections(
        configurationUnion
      ).build(),
      CompiledField.Builder(
        name = "ngpPlayer",
        type = NgpPlayerTypeAlias.NoConnectionError.NetworkError
      ).selections(
        languageFields
      ).build()
      )
}
