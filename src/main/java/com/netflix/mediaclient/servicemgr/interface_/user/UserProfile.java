/*
 * Read access to one profile's ids, name, language, handle and PIN lock; the gamer access token is
 * the only settable field.
 */
package com.netflix.mediaclient.servicemgr.interface_.user;

public interface UserProfile {
    String getProfileGuid();

    String getProfileName();

    String getGamerProfileId();

    String getLoggingId();

    String getGamerAccessToken();

    void setGamerAccessToken(String gamerAccessToken);

    String getUcid();

    String getFullHandle();

    String getPrimaryLanguage();

    boolean isProfilePinLocked();
}
