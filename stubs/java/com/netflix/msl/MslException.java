// Stand-in for the MSL library's MslException: base of its checked errors; the message names the MslError.
package com.netflix.msl;

public class MslException extends Exception {
    public MslException(ParseError error, String details, Throwable cause) {
        super(details == null ? String.valueOf(error) : error + ": " + details, cause);
    }
}
