// Stand-in for the device's MediaDrm wrapper built for a DRM scheme (below API 28); no caller uses its members.
package com.netflix.mediaclient.e;

import java.util.UUID;

public final class JSONException implements AuthFailureError {
    private final UUID scheme;

    public JSONException(UUID scheme) {
        this.scheme = scheme;
    }
}
