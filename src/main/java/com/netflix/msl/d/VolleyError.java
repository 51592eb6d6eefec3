/*
 * Holds app-ID auth data: a user identity, an optional device unique ID, an app ID and key
 * version, an optional device token, and an app HMAC. The public constructor derives the HMAC by
 * handing toAuthBytes to the provider. The package-private constructor reads every field, HMAC
 * included, from an encoded object. AuthFailureError writes the same fields back under the same
 * keys, and equals and hashCode compare the arrays by content.
 */
package com.netflix.msl.d;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslInternalException;
import com.netflix.msl.io.MslEncoderException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Objects;

public final class VolleyError extends ParseError {

    public VolleyError(final String identity, final String deviceUniqueId, final com.netflix.msl.j.NetworkError appInfo, final com.netflix.msl.client.c.AuthFailureError authDataProvider, final byte[] deviceToken) throws MslEntityAuthException, MslCryptoException {
        super(Request$ResourceLocationType.values);
        this.identity = identity;
        this.deviceUniqueId = deviceUniqueId;
        this.appInfo = appInfo;
        this.deviceToken = deviceToken;
        try {
            // The bytes must be built after identity, deviceUniqueId, appInfo and deviceToken are
            // set, since toAuthBytes reads all four.
            appHmac = authDataProvider.NetworkError(toAuthBytes()).NoConnectionError();
        } catch (final MslCryptoException e) {
            // Crypto failures from the provider are rethrown with a fixed error code and the
            // original cause attached.
            throw new MslCryptoException(com.netflix.msl.NoConnectionError.TestAllocations, e);
        }
    }

    /**
     * <p>Construct a new unauthenticated app-ID auth data from the provided MSL
     * object.</p>
     *
     * @param source MSL object.
     * @throws MslEncodingException if there is an error parsing the app-ID
     *         auth data.
     */
    VolleyError(final com.netflix.msl.io.TimeoutError source) throws MslEncodingException {
        super(Request$ResourceLocationType.values);
        // Any MslEncoderException while reading fields becomes an MslEncodingException that
        // includes the source object in its message.
        try {
            identity = source.Request(KEY_IDENTITY);

            // The device unique ID is optional.
            deviceUniqueId = source.NoConnectionError(KEY_DEVUNIQ, (String)null);

            final String appId = source.Request(KEY_APPID);
            final int appKeyVersion = source.ParseError(KEY_APPKEYVERSION);
            appInfo = new com.netflix.msl.j.NetworkError(appId, appKeyVersion);

            // The device token is optional and stays null when absent.
            deviceToken = source.NoConnectionError(KEY_DEVTOKEN, (byte[])null);
            // The HMAC is taken as stored; nothing here recomputes it or checks it against the
            // other fields.
            appHmac = source.NetworkError(KEY_APPHMAC);
        } catch (final MslEncoderException e) {
            throw new MslEncodingException(com.netflix.msl.ParseError.NoConnectionError, "unauthenticated authdata " + source, e);
        }
    }

    /**
     * @return the bytes the app HMAC is computed over.
     */
    private byte[] toAuthBytes() throws MslEntityAuthException {
        // Fields are concatenated with no separators in a fixed order: identity, the device unique
        // ID if set, the app ID, the key version as a decimal string, and the device token if set.
        // For identity "u", no device ID, app ID "a" and version 12, the bytes are the UTF-8 of
        // "ua12".
        final ByteArrayOutputStream authout = new ByteArrayOutputStream();
        try {
            authout.write(identity.getBytes(StandardCharsets.UTF_8));
            if (deviceUniqueId != null)
                authout.write(deviceUniqueId.getBytes(StandardCharsets.UTF_8));
            authout.write(appInfo.ParseError().getBytes(StandardCharsets.UTF_8));
            authout.write(String.valueOf(appInfo.AuthFailureError()).getBytes(StandardCharsets.UTF_8));
            if (deviceToken != null)
                authout.write(deviceToken);
            return authout.toByteArray();
        } catch (final IOException e) {
            // write(byte[]) is inherited from OutputStream and declares IOException, so the catch
            // is needed to compile.
            throw new MslInternalException("Failed to serialize authdata for appid  hmac");
        }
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
        // The keys match those the parsing constructor reads.
        final com.netflix.msl.io.TimeoutError authdata = encoder.NetworkError();
        authdata.AuthFailureError(KEY_IDENTITY, identity);
        authdata.AuthFailureError(KEY_DEVUNIQ, deviceUniqueId);
        authdata.AuthFailureError(KEY_APPID, appInfo.ParseError());
        authdata.AuthFailureError(KEY_APPKEYVERSION, appInfo.AuthFailureError());
        authdata.AuthFailureError(KEY_DEVTOKEN, deviceToken);
        authdata.AuthFailureError(KEY_APPHMAC, appHmac);
        return authdata;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof VolleyError)) return false;
        final VolleyError that = (VolleyError)obj;
        // identity is assumed non-null, while the device unique ID and both byte arrays are
        // compared null-safely and by content.
        return super.equals(obj) &&
                identity.equals(that.identity) &&
                Objects.equals(deviceUniqueId, that.deviceUniqueId) &&
                Arrays.equals(deviceToken, that.deviceToken) &&
                Arrays.equals(appHmac, that.appHmac) &&
                appInfo.equals(that.appInfo);
    }

    @Override
    public final int hashCode() {
        // Each part hashes content, and a null array or null device ID adds 0, so equal objects
        // get equal hashes.
        return super.hashCode() ^ identity.hashCode() ^
                Objects.hashCode(deviceUniqueId) ^
                appInfo.hashCode() ^
                Arrays.hashCode(appHmac) ^
                Arrays.hashCode(deviceToken);
    }

    private static final String KEY_IDENTITY = "identity";
    private static final String KEY_DEVUNIQ = "devuniq";
    private static final String KEY_APPID = "appid";
    private static final String KEY_APPKEYVERSION = "appkeyversion";
    private static final String KEY_DEVTOKEN = "devicetoken";
    private static final String KEY_APPHMAC = "apphmac";

    /** User identity. */
    private final String identity;
    /** Optional device unique ID. */
    private final String deviceUniqueId;
    /** App information. */
    private final com.netflix.msl.j.NetworkError appInfo;
    /** Device token. */
    private final byte[] deviceToken;
    /** App HMAC. */
    private final byte[] appHmac;
}
