package com.netflix.android.api.netflixsdk

/**
 * The signed-in profile after a user state change, and the one before it (either may be null).
 */
class NetflixSdkState(
    @JvmField val currentProfile: NetflixProfile?,
    @JvmField val previousProfile: NetflixProfile?,
)
