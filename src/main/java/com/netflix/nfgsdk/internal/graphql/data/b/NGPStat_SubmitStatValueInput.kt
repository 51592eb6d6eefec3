/*
 * Holds one stat submission: the definition name, an untyped value and an idempotent key.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

data class NGPStat_SubmitStatValueInput(
  val statDefinitionName: String,
  val statValue: Any,
  val idempotentKey: String
)
