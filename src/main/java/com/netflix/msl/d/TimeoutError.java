/*
 * Turns encoded objects into VolleyError auth data and, given such auth data, passes its user
 * identity to the held com.netflix.msl.f.JSONException before returning a new
 * Request$ResourceLocationType. Any failure in that second path is rethrown unchanged.
 */
package com.netflix.msl.d;

import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslInternalException;

public final class TimeoutError extends NoConnectionError {
    public TimeoutError(final com.netflix.msl.f.JSONException jsonException) {
        super(values.NoConnectionError);
        this.jsonException = jsonException;
    }

    /**
     * {@inheritDoc}
     *
     * @throws MslEncodingException if there is an error parsing the auth data.
     */
    @Override
    public final ParseError JSONException(final com.netflix.msl.f.ParseError errorFactory, final com.netflix.msl.io.TimeoutError encoder) throws MslEncodingException {
        // Parsing is left to VolleyError's package-private constructor, which wraps encoder
        // failures in MslEncodingException.
        return new VolleyError(encoder);
    }

    @Override
    public final com.netflix.msl.e.ServerError AuthFailureError(final com.netflix.msl.f.ParseError errorFactory, final ParseError authdata) throws MslEntityAuthException {
        try {
            // Other auth data types are rejected here; that MslInternalException is caught below
            // and rethrown as is.
            if (!(authdata instanceof com.netflix.msl.d.VolleyError))
                throw new MslInternalException("Incorrect authentication data type " + authdata.getClass().getName() + ".");
            final VolleyError userIdAuthData = (VolleyError)authdata;
            final String userId = userIdAuthData.NetworkError();
            jsonException.NoConnectionError(userId, ParseError());
            return new com.netflix.msl.e.Request$ResourceLocationType();
        } catch (final Throwable t) {
            // sneakyThrow never returns, so checked exceptions from the jsonException call leave
            // this method without being wrapped.
            throw sneakyThrow(t);
        }
    }

    /** Rethrows any exception unchanged, checked or not. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    private final com.netflix.msl.f.JSONException jsonException;
}
