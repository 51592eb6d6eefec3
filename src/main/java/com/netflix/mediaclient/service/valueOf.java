/*
 * Declares a listener with two callbacks, one taking a Status and one taking a UserAgent.
 */
package com.netflix.mediaclient.service;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.user.UserAgent;

public interface valueOf {
    void ParseError(Status status);

    void NoConnectionError(UserAgent userAgent);
}
