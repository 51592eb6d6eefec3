/*
 * Receives the three outcomes of the crypto setup that DeviceAuthAgentImpl.initEsnAndCrypto
 * starts, and hands them back to that agent. On readiness it logs the wall-clock time since
 * startTimeMillis and calls onDrmReady. ParseError only logs. NetworkError passes its status to
 * onCryptoInitFailed with a null exception.
 */
package com.netflix.mediaclient.service.deviceauth;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;

class CryptoInitCallback implements com.netflix.mediaclient.service.deviceauth.b.ParseError.JSONException {
    final DeviceAuthAgentImpl agent;
    final long startTimeMillis;

    CryptoInitCallback(DeviceAuthAgentImpl agent, long startTimeMillis) {
        this.agent = agent;
        this.startTimeMillis = startTimeMillis;
    }

    @Override
    public void JSONException() {
        if (Log.JSONException()) {
            // Both ends use System.currentTimeMillis, matching the value captured just before the
            // crypto call. For example, a start of 1000 and a current time of 1250 logs took=250.
            Log.AuthFailureError("nf_deviceAuthAgent", "DRM manager is ready took=%d", Long.valueOf(System.currentTimeMillis() - this.startTimeMillis));
        }
        this.agent.onDrmReady();
    }

    @Override
    public void ParseError() {
        Log.NetworkError("nf_deviceAuthAgent", "::init: drmResourceReclaimed:: NOOP");
    }

    @Override
    public void NetworkError(Status status) {
        if (Log.JSONException()) {
            Log.NoConnectionError("nf_deviceAuthAgent", "::init: Failed to create MSL crypto registry" + status);
        }
        this.agent.onCryptoInitFailed(status, null);
    }
}
