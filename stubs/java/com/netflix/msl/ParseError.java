// Stand-in for the MSL library's MslError: the error constants its callers name.
package com.netflix.msl;

/**
 * Holds only a message, unlike the MSL library's MslError, which also carries an internal code and
 * a response code.
 */
public class ParseError {
    public static final ParseError NoConnectionError = new ParseError("encoding error");
    public static final ParseError shouldSample = new ParseError("key request failed");
    public static final ParseError logHandledException = new ParseError("request key: local private key not found");
    public static final ParseError Platform$LocalLogger = new ParseError("request key: remote public key not found");
    public static final ParseError Platform$PlatformImpl = new ParseError("network key: local private key not found");
    public static final ParseError getSchemaVersion = new ParseError("network key: remote public key not found");

    private final String message;

    protected ParseError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
