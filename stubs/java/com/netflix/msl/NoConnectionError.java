// Stand-in for the MSL library's further MslError constant its callers name.
package com.netflix.msl;

public final class NoConnectionError {
    public static final ParseError TestAllocations = new ParseError("app HMAC failed");
}
