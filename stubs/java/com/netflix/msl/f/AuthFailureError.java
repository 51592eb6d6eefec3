// Stand-in for the MSL library's Base64 helper.
package com.netflix.msl.f;

import java.util.Base64;

public final class AuthFailureError {
    public static String JSONException(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    public static byte[] AuthFailureError(String base64) {
        return Base64.getDecoder().decode(base64);
    }
}
