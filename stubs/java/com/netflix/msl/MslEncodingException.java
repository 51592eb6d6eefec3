// Stand-in for the MSL library's MslEncodingException.
package com.netflix.msl;

public class MslEncodingException extends MslException {
    public MslEncodingException(ParseError error, String details, Throwable cause) {
        super(error, details, cause);
    }
}
