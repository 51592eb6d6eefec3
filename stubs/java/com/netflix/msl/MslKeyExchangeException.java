// Stand-in for the MSL library's MslKeyExchangeException.
package com.netflix.msl;

public class MslKeyExchangeException extends MslException {
    public MslKeyExchangeException(ParseError error) {
        super(error, null, null);
    }

    public MslKeyExchangeException(ParseError error, Throwable cause) {
        super(error, null, cause);
    }
}
