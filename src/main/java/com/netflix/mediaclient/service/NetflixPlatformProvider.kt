package com.netflix.mediaclient.service

import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgentImpl
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.nfgsdk.internal.PlatformClientContext

/** Builds the one platform of the process and hands its agents to those who wait for them. */
object NetflixPlatformProvider {
    @Volatile
    var platform: NetflixPlatform? = null
        private set

    fun createNetflixPlatform(clientContext: PlatformClientContext): NetflixPlatform {
        return NetflixPlatform(
            clientContext,
            listOf(
                DeviceAuthAgentImpl(clientContext, emptyList(), com.netflix.mediaclient.service.deviceauth.b.JSONException()),
                com.netflix.mediaclient.service.a.ParseError(clientContext),
                MslAgent(clientContext, listOf("deviceAuth")),
                com.netflix.mediaclient.service.logging.LoggingAgent(clientContext, listOf("msl")),
                UserAgentImpl(clientContext, listOf("msl")),
                com.netflix.nfgsdk.internal.j.GameSessionAgent(clientContext, listOf("user")),
            ),
        ).also { platform = it }
    }

    /** A listener registered before the platform exists is told that the agent failed. */
    fun <T : Agent> registerAgentReadyListener(agentClass: Class<T>, listener: AgentReadyListener<T>) {
        platform?.registerCallback(agentClass, listener) ?: listener.onFailed()
    }
}
