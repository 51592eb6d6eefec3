/*
 * Builds one Request from the application context at construction and hands it out as the
 * NetflixSdk, so event handlers and user state all attach to that single instance. Each feature
 * object (messaging, cloud save, player identity, stats, leaderboards) is created from that
 * Request on its first request and cached, so later calls return the same object. The getters use
 * a double-checked lock on this instance: the outer null check skips locking once a value is
 * cached, and the inner check stops a second creation when two threads wait on the lock together.
 * Construction throws when the context is null, so no getter can run without a Request.
 */
package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.common.NetflixSdkComponents
import com.netflix.android.api.events.NetflixSdkEventHandler
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.android.api.msg.NetflixMessaging
import com.netflix.android.api.netflixsdk.NetflixSdk
import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.stats.Stats
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.VolleyError

/**
 * Utility to allow access to the Netflix Game SDK components.
 */
class GameSdkComponents(applicationContext: Context?) :
    NetflixSdkComponents {
    /**
     * Assigned only in the init block; every getter below reads from this one instance.
     */
    private val netflixSdkRequest: Request
    private var netflixMessaging: NetflixMessaging? = null
    private var cloudSave: CloudSave? = null
    private var leaderboards: Leaderboards? = null
    private var stats: Stats? = null
    private var playerIdentity: NetflixPlayerIdentity? = null
    /**
     * Returns the same Request on every call, unlike the feature getters, which build their
     * objects only once.
     */
    override fun getNetflixSdk(): NetflixSdk {
        return netflixSdkRequest
    }

    /**
     * The handler goes into the Request's EventManager, which later receives onUserStateChange
     * from Request.extractData.
     */
    override fun registerEventReceiver(handler: NetflixSdkEventHandler) {
        Log.ParseError(TAG, "registerEventReceiver")
        netflixSdkRequest.addEventHandler(handler)
    }

    override fun getNetflixMessaging(): NetflixMessaging {
        if (netflixMessaging == null) {
            // The lock is taken only while the field is still null; the second check inside
            // prevents a racing thread from replacing an object another thread already stored.
            synchronized(this) {
                if (netflixMessaging == null) {
                    netflixMessaging = netflixSdkRequest.netflixMessaging()
                }
            }
        }
        // The factory returns a non-null type, so the field is set by the time this line runs and
        // the assertion holds.
        return netflixMessaging!!
    }

    override fun getCloudSave(): CloudSave {
        if (cloudSave == null) {
            synchronized(this) {
                if (cloudSave == null) {
                    cloudSave = netflixSdkRequest.cloudSave()
                }
            }
        }
        return cloudSave!!
    }

    override fun getNetflixPlayerIdentity(): NetflixPlayerIdentity {
        if (playerIdentity == null) {
            synchronized(this) {
                if (playerIdentity == null) {
                    playerIdentity = netflixSdkRequest.playerIdentity()
                }
            }
        }
        return playerIdentity!!
    }

    override fun getStats(): Stats {
        if (stats == null) {
            synchronized(this) {
                if (stats == null) {
                    stats = netflixSdkRequest.stats()
                }
            }
        }
        return stats!!
    }

    override fun getLeaderboards(): Leaderboards {
        if (leaderboards == null) {
            synchronized(this) {
                if (leaderboards == null) {
                    leaderboards = netflixSdkRequest.leaderboards()
                }
            }
        }
        return leaderboards!!
    }

    companion object {
        private const val TAG = "nf_GameSdkProvider"
    }

    /**
     * Runs after the nullable fields above have been set to null, so the cached fields start empty
     * whatever happens here.
     */
    init {
        if (null == applicationContext) {
            // A null context fails construction immediately rather than leaving netflixSdkRequest
            // unassigned.
            throw RuntimeException("applicationContext can't be null")
        } else {
            Log.ParseError(TAG, "NetflixSdkComponents creating the sdk.")
            val gameAppContext =
                GameAppContext(applicationContext, VolleyError.JSONException())
            netflixSdkRequest = Request(
                gameAppContext
            )
            Log.ParseError(TAG, "NetflixSdkComponents sdk created.")
        }
    }
}
