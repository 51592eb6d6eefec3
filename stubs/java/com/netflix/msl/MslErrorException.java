// Stand-in for the MSL library's MslErrorException: the peer answered with an error header.
package com.netflix.msl;

public class MslErrorException extends Exception {
    public MslErrorException(com.netflix.msl.b.JSONException errorHeader) {
        super(errorHeader.values());
    }
}
