package com.netflix.msl.j;

/**
 * <p>An application identity.</p>
 */
public final class ApplicationIdentity {
    /**
     * <p>Create a new application identity from the specified identity and
     * key version.</p>
     *
     * @param identity the application identity.
     * @param keyVersion the key version.
     */
    public ApplicationIdentity(final String identity, final int keyVersion) {
        // Nothing is validated: a null identity and any key version, including a negative one, are
        // kept as given.
        this.identity = identity;
        this.keyVersion = keyVersion;
    }

    /**
     * @return the identity.
     */
    public final String getIdentity() {
        return identity;
    }
    
    /**
     * @return the keyVersion.
     */
    public final int getKeyVersion() {
        return keyVersion;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public final boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if (obj instanceof ApplicationIdentity) {
            final ApplicationIdentity that = (ApplicationIdentity)obj;
            // Compare identity.
            if ((identity == null || that.identity == null) && identity != that.identity)
                return false;
            // Past the check above, the identities are either both null or both non-null, and two
            // null identities count as equal.
            if (identity != null && !identity.equals(that.identity))
                return false;
            // Compare key version.
            return keyVersion == that.keyVersion;
        }
        return false;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public final int hashCode() {
        // This is built from the same two fields that equals compares. Identity "abc" with key
        // version 3 hashes the string "abc:3", and a null identity gives "null:3".
        return ("" + identity + ":" + keyVersion).hashCode();
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ApplicationIdentity").append('(')
            .append("identity=").append(identity).append(", ")
            .append("keyVersion=").append(keyVersion)
            .append(')');
        return sb.toString();
    }

    /** Application identity. */
    private final String identity;
    /** Key version. */
    private final int keyVersion;
}
