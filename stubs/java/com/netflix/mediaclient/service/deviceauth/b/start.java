// Stand-in for the device's Widevine MediaDrm ids (system id, device unique id), which Robolectric's shadows do not give.
package com.netflix.mediaclient.service.deviceauth.b;

import android.media.UnsupportedSchemeException;

import java.util.UUID;

public final class start {
    public String AuthFailureError;
    public String NetworkError;
    private final UUID scheme;

    public start(UUID scheme) {
        this.scheme = scheme;
    }

    /** Loads the ids; true when both are known. */
    public boolean NoConnectionError() throws UnsupportedSchemeException {
        AuthFailureError = "0";
        NetworkError = scheme.toString();
        return true;
    }
}
