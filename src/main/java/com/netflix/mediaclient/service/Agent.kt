package com.netflix.mediaclient.service

import com.netflix.nfgsdk.internal.PlatformClientContext

/** A service the platform starts after the agents it depends on. */
interface Agent {
    /** The agent's name; other agents name it in their dependencies. */
    fun AuthFailureError(): String

    /** Names of the agents that must be ready first. */
    fun JSONException(): List<String>

    /** True once initialised. */
    fun valueOf(): Boolean

    fun NetworkError(): PlatformClientContext
}
