// Stand-in for the MSL library's UserAuthenticationFactory base: reads and checks user authdata of one scheme.
package com.netflix.msl.d;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;

public abstract class NoConnectionError {
    private final values scheme;

    protected NoConnectionError(values scheme) {
        this.scheme = scheme;
    }

    public final values ParseError() {
        return scheme;
    }

    public abstract ParseError JSONException(com.netflix.msl.f.ParseError context, com.netflix.msl.io.TimeoutError authdata) throws MslEncodingException;

    public abstract com.netflix.msl.e.ServerError AuthFailureError(com.netflix.msl.f.ParseError context, ParseError authdata) throws MslEntityAuthException;
}
