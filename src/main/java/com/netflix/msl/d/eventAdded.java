/*
 * Holds auth data made of a user identity alone. It encodes that identity as an object with a
 * single identity entry, and compares and hashes instances by that identity plus the base class
 * state.
 */
package com.netflix.msl.d;

public final class eventAdded extends ParseError {

    public eventAdded(final String identity) {
        super(values.NoConnectionError);
        this.identity = identity;
    }

    /**
     * @return the user identity.
     */
    @Override
    public final String NetworkError() {
        return identity;
    }

    @Override
    public final com.netflix.msl.io.TimeoutError AuthFailureError(final com.netflix.msl.io.valueOf encoder, final com.netflix.msl.io.VolleyError format) {
        final com.netflix.msl.io.TimeoutError authdata = encoder.NetworkError();
        // identity is the only field written, under the same key name VolleyError uses.
        authdata.AuthFailureError(KEY_IDENTITY, identity);
        return authdata;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof eventAdded)) return false;
        final eventAdded that = (eventAdded)obj;
        // identity must be non-null here, because it is dereferenced without a check.
        return super.equals(obj) &&
                identity.equals(that.identity);
    }

    @Override
    public final int hashCode() {
        return super.hashCode() ^ identity.hashCode();
    }

    private static final String KEY_IDENTITY = "identity";

    /** User identity. */
    private final String identity;
}
