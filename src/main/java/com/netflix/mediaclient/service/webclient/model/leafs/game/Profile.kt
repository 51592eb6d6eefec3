/*
 * Holds one profile of the signed-in account behind the UserProfile interface. Identity fields and
 * flags are fixed at construction. The gamer ids and token start null and are set by activated,
 * which returns a copy, while setGamerAccessToken changes this instance's token in place.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/** A profile of the signed-in account, as the account answers give it. */
data class Profile(
    private val guid: String,
    private val name: String?,
    private var gamerProfileId: String? = null,
    private var loggingId: String? = null,
    private var gamerAccessToken: String? = null,
    private var ucid: String? = null,
    private val fullHandle: String? = null,
    private val primaryLanguage: String? = null,
    private val pinLocked: Boolean = false,
    val isPrimaryProfile: Boolean = false,
) : UserProfile {
    override fun getProfileGuid(): String = guid
    override fun getProfileName(): String? = name
    override fun getGamerProfileId(): String? = gamerProfileId
    override fun getLoggingId(): String? = loggingId
    override fun getGamerAccessToken(): String? = gamerAccessToken
    /**
     * Because the token is a constructor property of a data class, setting it also changes this
     * profile's equals, hashCode and copy results.
     */
    override fun setGamerAccessToken(gamerAccessToken: String?) {
        this.gamerAccessToken = gamerAccessToken
    }
    override fun getUcid(): String? = ucid
    override fun getFullHandle(): String? = fullHandle
    override fun getPrimaryLanguage(): String? = primaryLanguage
    override fun isProfilePinLocked(): Boolean = pinLocked

    /** The ids a profile switch hands out for this profile. */
    fun activated(gamerProfileId: String?, loggingId: String?, gamerAccessToken: String?) =
        copy(gamerProfileId = gamerProfileId, loggingId = loggingId, gamerAccessToken = gamerAccessToken)
}
