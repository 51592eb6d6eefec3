// Stand-in for the MSL library's RSA crypto context (network key): holds the keys, does no crypto.
package com.netflix.msl.e;

import java.security.PrivateKey;
import java.security.PublicKey;

public final class NoConnectionError implements ServerError {
    public enum JSONException {
        SIGN_VERIFY
    }

    public NoConnectionError(String identity, PrivateKey privateKey, PublicKey publicKey, JSONException mode) {
    }
}
