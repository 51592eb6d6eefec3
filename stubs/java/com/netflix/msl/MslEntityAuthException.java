// Stand-in for the MSL library's MslEntityAuthException: an entity authentication failure with its authdata.
package com.netflix.msl;

public class MslEntityAuthException extends MslException {
    private com.netflix.msl.d.ParseError entityAuthData;

    public MslEntityAuthException(ParseError error, String details) {
        super(error, details, null);
    }

    public MslEntityAuthException AuthFailureError(com.netflix.msl.d.ParseError entityAuthData) {
        this.entityAuthData = entityAuthData;
        return this;
    }
}
