/*
 * Callbacks a game implements to hear about profile changes and the SDK UI appearing or
 * disappearing.
 */
package com.netflix.android.api.events

import com.netflix.android.api.netflixsdk.NetflixSdkState

/**
 * Receives SDK events; registered through [com.netflix.android.api.common.NetflixSdkComponents.registerEventReceiver].
 */
interface NetflixSdkEventHandler {
    /**
     * Both profiles in sdkState are nullable, so check each before comparing them.
     */
    fun onUserStateChange(sdkState: NetflixSdkState)

    fun onNetflixUiVisible()

    fun onNetflixUiHidden()
}
