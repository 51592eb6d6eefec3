/*
 * Declares a profile switch by id and PIN, answered through a callback.
 */
package com.netflix.mediaclient.service.user

/** A profile switch. */
interface send {
    fun NetworkError(profileId: String?, pin: String?, callback: UserAgentCallback?)
}
