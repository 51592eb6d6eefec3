// Stand-in for the MSL library's EntityAuthenticationData base: a scheme and an identity, encodable as an MslObject.
package com.netflix.msl.d;

import com.netflix.msl.io.MslEncoderException;

public abstract class ParseError {
    private final values scheme;

    protected ParseError(values scheme) {
        this.scheme = scheme;
    }

    public abstract String NetworkError();

    public abstract com.netflix.msl.io.TimeoutError AuthFailureError(com.netflix.msl.io.valueOf encoder, com.netflix.msl.io.VolleyError format) throws MslEncoderException;

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ParseError && ((ParseError) obj).scheme == scheme;
    }

    @Override
    public int hashCode() {
        return scheme.hashCode();
    }
}
