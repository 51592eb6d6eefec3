package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.android.app.Status;

/** Told when a login, profile switch or logout has ended. */
public interface UserAgentCallback {
    void onLogoutComplete(Status status, String message);
}
