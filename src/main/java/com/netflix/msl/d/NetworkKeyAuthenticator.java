package com.netflix.msl.d;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslInternalException;

import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * <p>Network key entity authentication.</p>
 *
 */
public final class NetworkKeyAuthenticator extends EntityAuthenticator {
    /**
     * Create a new network key entity authentication factory.
     *
     * @param keyProvider network key provider.
     * @param keyStore key store.
     */
    public NetworkKeyAuthenticator(final KeyProvider keyProvider, final com.netflix.msl.f.JSONException keyStore) {
        // With a null local identity, publicKeyId.equals(localIdentity) is always false, so every
        // key id is treated as remote and only its public key is required.
        this(null, keyProvider, keyStore);
    }

    /**
     * Create a new network key entity authentication factory for the specified
     * identity.
     *
     * @param localIdentity the local identity.
     * @param keyProvider network key provider.
     * @param keyStore key store.
     */
    private NetworkKeyAuthenticator(final String localIdentity, final KeyProvider keyProvider, final com.netflix.msl.f.JSONException keyStore) {
        // The scheme is fixed here and reported by getScheme() for this factory's lifetime.
        super(values.NetworkError);
        this.localIdentity = localIdentity;
        this.keyProvider = keyProvider;
        this.keyStore = keyStore;
    }

    @Override
    public final ParseError createAuthData(final com.netflix.msl.f.ParseError ctx, final com.netflix.msl.io.TimeoutError entityJO)
        throws MslEncodingException, MslCryptoException
    {
        // Creates the NetworkError type that authenticate() casts to; other ParseError subtypes
        // fail there.
        return new NetworkError(entityJO);
    }

    @Override
    public final com.netflix.msl.e.ServerError authenticate(final com.netflix.msl.f.ParseError ctx, final ParseError entityAuthData)
        throws MslEntityAuthException
    {
        // Any Throwable, including the MslInternalException for a wrong data type, is rethrown
        // unchanged through sneakyThrow.
        try {
            // Cast the entity authentication data.
            if (!(entityAuthData instanceof NetworkError))
                throw new MslInternalException("Incorrect authentication data type " + entityAuthData.getClass().getName() + ".");
            final NetworkError networkEntityAuthData = (NetworkError)entityAuthData;

            final String identity = networkEntityAuthData.NetworkError();
            // Checked before keys are fetched; if it throws, no key lookup happens.
            keyStore.NoConnectionError(identity, getScheme());

            // Reject if the private key of the local identity or the public key
            // of a remote identity is not known.
            final String publicKeyId = networkEntityAuthData.NoConnectionError();
            // Lookups use publicKeyId rather than the entity identity, and either result may be
            // null. A null publicKeyId throws NullPointerException at equals below.
            final PublicKey publicKey = keyProvider.getPublicKey(publicKeyId);
            final PrivateKey privateKey = keyProvider.getPrivateKey(publicKeyId);
            // Authenticating as the local identity requires its private key.
            if (publicKeyId.equals(localIdentity) && privateKey == null) {
                throw new MslEntityAuthException(com.netflix.msl.ParseError.Platform$PlatformImpl, publicKeyId)
                        .AuthFailureError(networkEntityAuthData);
            }
            // A remote identity requires its public key. The unchecked key may remain null in the
            // created entity.
            if (!publicKeyId.equals(localIdentity) && publicKey == null) {
                throw new MslEntityAuthException(com.netflix.msl.ParseError.getSchemaVersion, publicKeyId)
                        .AuthFailureError(networkEntityAuthData);
            }

            // Create and return the entity.
            return new com.netflix.msl.e.NoConnectionError(identity, privateKey, publicKey, com.netflix.msl.e.NoConnectionError.JSONException.SIGN_VERIFY);
        } catch (Throwable thrown) {
            // Rethrow checked exceptions that this method does not declare.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Erasure makes the cast unchecked, so the original exception is thrown without wrapping. The
     * RuntimeException return type only allows a throw statement at the call site.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The local identity. */
    private final String localIdentity;
    /** Network key provider. */
    private final KeyProvider keyProvider;
    /** Key store. */
    private final com.netflix.msl.f.JSONException keyStore;
}
