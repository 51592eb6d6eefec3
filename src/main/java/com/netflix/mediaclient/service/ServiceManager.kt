package com.netflix.mediaclient.service

/** Hands out an agent once the platform has initialised it. */
interface ServiceManager {
    fun <T : Agent> registerCallback(agentClass: Class<T>, listener: AgentReadyListener<T>)
}
