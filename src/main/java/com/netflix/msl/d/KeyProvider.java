package com.netflix.msl.d;

import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * Provides the keys of entity identities.
 *
 */
public interface KeyProvider {

    /**
     * Returns the public key for the specified identity.
     *
     * @param identity entity identity.
     * @return the public key for the specified entity or {@code null} if the
     *         public key is not known.
     */
    public PublicKey getPublicKey(final String identity);

    /**
     * Returns the private key for the specified identity.
     *
     * @param identity entity identity.
     * @return the private key for the specified entity or {@code null} if the
     *         private key is not known.
     */
    public PrivateKey getPrivateKey(final String identity);

    /**
     * Store a key.
     */
    public void storeKey(String name, String key);
}
