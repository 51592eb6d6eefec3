/*
 * Declares the device identity contract an agent exposes: reading and saving the device ID,
 * storing an SSO token, the ESN provider and migration flag, auth state and device form factor.
 */
package com.netflix.mediaclient.service.deviceauth;

import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.util.Request$ResourceLocationType;

public interface DeviceAuthAgent extends Agent {
    String getDeviceId();

    com.netflix.mediaclient.service.deviceauth.c.JSONException getEsnProvider();

    void saveDeviceId(String deviceId);

    void setSsoToken(String ssoToken);

    boolean isEsnMigrationRequired();

    AuthFailureError getAuthState();

    Request$ResourceLocationType getDeviceType();
}
