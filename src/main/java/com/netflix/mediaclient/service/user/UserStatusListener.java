/*
 * Receives user-agent events: login, logout with its reason, and the outcome of a profile change.
 */
package com.netflix.mediaclient.service.user;

public interface UserStatusListener {
    void onLogin();

    void onLogout(UserAgent.LogoutReason logoutReason);

    void onProfileChange(boolean success);
}
