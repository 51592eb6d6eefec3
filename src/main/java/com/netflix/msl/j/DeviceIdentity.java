package com.netflix.msl.j;

import java.util.Objects;

/**
 * <p>A device identity.</p>
 */
public final class DeviceIdentity {
    /** The identity lifecycle. */
    public static enum Lifecycle {
        /** A newly created identity. */
        CREATED,

        /** An extracted identity. */
        EXTRACTED,
    }

    /**
     * <p>Create a new created device identity.</p>
     *
     * @param identity the device identity.
     */
    public DeviceIdentity(final String identity) {
        // Every instance built through this public constructor gets the CREATED lifecycle, and no
        // other public way to build one is shown.
        this(identity, Lifecycle.CREATED);
    }

    /**
     * <p>Create a new device identity from the specified identity and
     * lifecycle.</p>
     *
     * @param identity the device identity.
     * @param lifecycle the device identity lifecycle.
     */
    private DeviceIdentity(final String identity, final Lifecycle lifecycle) {
        this.identity = identity;
        // A null lifecycle falls back to CREATED, so hashCode and toString can call name() without
        // a null check.
        this.lifecycle = (lifecycle == null) ? Lifecycle.CREATED : lifecycle;
    }
    
    /**
     * @return the identity.
     */
    public final String getIdentity() {
        return identity;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public final boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if (obj instanceof DeviceIdentity) {
            final DeviceIdentity that = (DeviceIdentity)obj;
            // Compare identity.
            if (identity == null)
                return (that.identity == null);
            return identity.equals(that.identity);
        }
        return false;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public final int hashCode() {
        // Equality ignores the lifecycle but this hash includes it, so equal identities hash alike
        // only while they share a lifecycle. A null identity hashes as the text "0:CREATED".
        return ("" + Objects.hashCode(identity) + ":" + lifecycle.name()).hashCode();
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("DeviceIdentity").append('(')
            .append("identity=").append(identity).append(", ")
            .append("lifecycle=").append(lifecycle.name())
            .append(')');
        return sb.toString();
    }

    /** Device identity. */
    private final String identity;
    /** Device identity lifecycle. */
    private final Lifecycle lifecycle;
}
