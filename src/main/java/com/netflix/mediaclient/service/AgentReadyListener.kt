/*
 * Receives an agent once it is ready, or onFailed when it cannot be had.
 */
package com.netflix.mediaclient.service

interface AgentReadyListener<T : Agent> {
    fun onReady(agent: T)

    fun onFailed()
}
