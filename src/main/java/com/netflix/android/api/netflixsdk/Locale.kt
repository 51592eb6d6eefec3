package com.netflix.android.api.netflixsdk

/**
 * A locale given as language, country and variant; any part may be null.
 */
data class Locale(
    @JvmField val language: String?,
    @JvmField val country: String?,
    @JvmField val variant: String?,
)
