/*
 * Holds four optional values, each defaulting to Optional.Absent so an unset field stays distinct
 * from one explicitly set to null. toString prints all four fields under the
 * SyntheticAllocationPayload label.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.Optional

data class AddedMultipleContexs(
    val appVersion: Optional<String?> = Optional.Absent,
    val appVersionState: Optional<AppVersionState?> = Optional.Absent,
    val osVersion: Optional<String?> = Optional.Absent,
    val sdkVersion: Optional<String?> = Optional.Absent
) {
    override fun toString(): String =
        "SyntheticAllocationPayload(appVersion=$appVersion, appVersionState=$appVersionState, osVersion=$osVersion, sdkVersion=$sdkVersion)"
}
