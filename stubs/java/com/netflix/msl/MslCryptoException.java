// Stand-in for the MSL library's MslCryptoException.
package com.netflix.msl;

public class MslCryptoException extends MslException {
    public MslCryptoException(ParseError error, Throwable cause) {
        super(error, null, cause);
    }
}
