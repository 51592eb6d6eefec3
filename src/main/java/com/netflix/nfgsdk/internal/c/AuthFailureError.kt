package com.netflix.nfgsdk.internal.c

/**
 * [AuthFailureError] represents an app id with its version and key.
 */
internal data class AuthFailureError(
    val id: String,
    val version: Int,
    val key: String
) {
}
