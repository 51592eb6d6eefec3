package com.netflix.mediaclient.service.user

/**
 * The user that the messaging events (push notifications) name: the guid of the current profile,
 * as the user agent last reported it through [update]; null while no profile is selected.
 */
object CurrentUser {
    @Volatile
    private var profileGuid: String? = null

    @JvmStatic
    fun id(): String? = profileGuid

    @JvmStatic
    fun update(profileGuid: String?) {
        this.profileGuid = profileGuid
    }
}
