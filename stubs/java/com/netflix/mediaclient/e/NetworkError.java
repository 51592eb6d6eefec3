// Stand-in for the device's MediaDrm wrapper built for a DRM scheme (API 28 and up); no caller uses its members.
package com.netflix.mediaclient.e;

import java.util.UUID;

public final class NetworkError implements AuthFailureError {
    private final UUID scheme;

    public NetworkError(UUID scheme) {
        this.scheme = scheme;
    }
}
