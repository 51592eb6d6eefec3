// Stand-in for the MSL library's RSA crypto context (request key): holds the keys, does no crypto.
package com.netflix.msl.e;

import java.security.PrivateKey;
import java.security.PublicKey;

public final class send implements ServerError {
    public enum ParseError {
        SIGN_VERIFY
    }

    public send(String identity, PrivateKey privateKey, PublicKey publicKey, ParseError mode) {
    }
}
