// Stand-in for the MSL library's MslMessageException.
package com.netflix.msl;

public class MslMessageException extends MslException {
    public MslMessageException(ParseError error, String details) {
        super(error, details, null);
    }
}
