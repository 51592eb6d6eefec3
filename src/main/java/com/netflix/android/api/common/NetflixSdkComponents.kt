/*
 * Hands the game each SDK feature interface and takes the handler that receives SDK events. Every
 * getter is declared with a non-null return type, so Kotlin callers need no null check on the
 * returned component.
 */
package com.netflix.android.api.common

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.events.NetflixSdkEventHandler
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.android.api.msg.NetflixMessaging
import com.netflix.android.api.netflixsdk.NetflixSdk
import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.stats.Stats

/**
 * Entry point that gives the game access to the SDK and its components.
 */
interface NetflixSdkComponents {
    fun getNetflixSdk(): NetflixSdk

    /**
     * The handler is called with profile changes through onUserStateChange and with SDK UI
     * visibility through onNetflixUiVisible and onNetflixUiHidden.
     */
    fun registerEventReceiver(handler: NetflixSdkEventHandler)

    fun getNetflixMessaging(): NetflixMessaging

    fun getCloudSave(): CloudSave

    fun getNetflixPlayerIdentity(): NetflixPlayerIdentity

    fun getStats(): Stats

    fun getLeaderboards(): Leaderboards
}
