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

    // NetworkResponse.validate: checks that the call has its Url and closes the Url's connections.
    public static void AuthFailureError(com.netflix.msl.client.NetworkError.NetworkError_2 call) {
        if (call == null) {
            throw new IllegalStateException("MSL channel and URL not known! This should NOT happen!");
        }
        if (call.NetworkError == null) {
            throw new IllegalStateException("MSL URL not known! This should NOT happen!");
        }
        call.NetworkError.ParseError();
    }
}
