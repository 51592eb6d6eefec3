package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * The user that the messaging events (push notifications) name: the guid of the current profile,
 * as the platform's user agent knows it; null while no profile is selected.
 */
object CurrentUser {
    @JvmStatic
    fun id(): String? = NetflixPlatformProvider.platform?.ParseError()?.AuthFailureError(UserAgent::class.java)?.getCurrentProfileGuid()
}
