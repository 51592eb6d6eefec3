// Stand-in for Volley's NetworkResponse under the name its callers use (msl/client/j/NetworkResponse.kt holds it with the SDK's helpers).
package com.netflix.msl.client.j;

import java.util.Map;

public class AuthFailureError {
    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;
    public final boolean notModified;

    public AuthFailureError(int statusCode, byte[] data, Map<String, String> headers, boolean notModified) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
        this.notModified = notModified;
    }
}
