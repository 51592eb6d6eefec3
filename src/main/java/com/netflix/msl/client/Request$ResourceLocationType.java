/*
 * Holds the settings for one client request message in final fields and hands them out through
 * accessor and callback methods. Callers get a builder from the static ServerError(), chain its
 * setters, and call its no-argument ParseError() to construct the value. The private constructor
 * then turns unset flags and a null crypto-context map into defaults. Once built, the fields are
 * read by the flag accessors, by NoConnectionError(...) for user auth data, by AuthFailureError()
 * for key request data, and by NetworkError(stream) to write the payload. equals, hashCode and
 * toString cover all twelve fields.
 */
package com.netflix.msl.client;

import com.netflix.msl.MslException;
import com.netflix.msl.MslKeyExchangeException;
import com.netflix.msl.b.EventAdded;
import com.netflix.msl.b.values;
import com.netflix.msl.h.NoConnectionError;
import com.netflix.msl.io.removeContext;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public final class Request$ResourceLocationType implements com.netflix.msl.b.ParseError {
    private final boolean encrypted;
    private final boolean integrityProtected;
    private final boolean nonReplayable;
    private final String userId;
    private final values debugContext;
    private final NoConnectionError userAuthData;
    /**
     * equals, hashCode and toString use the array's contents, not its identity.
     */
    private final byte[] payload;
    private final String remoteEntityIdentity;
    private final ServerError keyRequestDataProvider;
    private final boolean sendEntityauthdataWithMasterToken;
    private final boolean restrictEntityauthdataWithMasterTokenToRenewal;
    /**
     * Never null after construction, because a null map from the builder becomes
     * Collections.emptyMap().
     */
    private final Map<String, com.netflix.msl.e.ServerError> serviceTokenCryptoContexts;

    /**
     * Mutable builder in which each setter stores one value and returns this so calls chain. Flags
     * are Boolean so that null means unset and the constructor can pick a default. Setters share
     * names and are told apart by parameter type, so a bare null passed to NetworkError is
     * ambiguous between the String and byte[] overloads and needs a cast.
     */
    public static class JSONException {
        private String userId;
        private boolean sendEntityauthdataWithMasterToken;
        private Boolean integrityProtected;
        private Boolean encrypted;
        private Boolean nonReplayable;
        private values debugContext;
        private byte[] payload;
        private Map<String, com.netflix.msl.e.ServerError> serviceTokenCryptoContexts;
        private NoConnectionError userAuthData;
        private boolean restrictEntityauthdataWithMasterTokenToRenewal;
        private ServerError keyRequestDataProvider;
        private String remoteEntityIdentity;

        /**
         * Package-private, so outside code gets an instance through
         * Request$ResourceLocationType.ServerError().
         */
        JSONException() {
        }

        public JSONException NetworkError(values debugContext) {
            this.debugContext = debugContext;
            return this;
        }

        public JSONException NetworkError(String userId) {
            this.userId = userId;
            return this;
        }

        public JSONException ParseError(NoConnectionError userAuthData) {
            this.userAuthData = userAuthData;
            return this;
        }

        /**
         * This flag is a primitive, so unlike the Boolean flags it is false when never set.
         */
        public JSONException JSONException(boolean z) {
            this.sendEntityauthdataWithMasterToken = z;
            return this;
        }

        public JSONException NoConnectionError(boolean z) {
            this.restrictEntityauthdataWithMasterTokenToRenewal = z;
            return this;
        }

        /**
         * Passing null makes nonReplayable unset again, and the constructor then maps it to false.
         */
        public JSONException ParseError(Boolean bool) {
            this.nonReplayable = bool;
            return this;
        }

        public JSONException JSONException(ServerError serverError) {
            this.keyRequestDataProvider = serverError;
            return this;
        }

        public JSONException NetworkError(byte[] bArr) {
            this.payload = bArr;
            return this;
        }

        /**
         * Each call builds a new value from the current fields. encrypted, integrityProtected,
         * remoteEntityIdentity and serviceTokenCryptoContexts have no setter here, so they reach
         * the constructor as null and come out as true, true, null and an empty map.
         */
        public Request$ResourceLocationType ParseError() {
            return new Request$ResourceLocationType(this.encrypted, this.integrityProtected, this.nonReplayable, this.userId, this.debugContext, this.userAuthData, this.payload, this.remoteEntityIdentity, this.keyRequestDataProvider, this.serviceTokenCryptoContexts, this.sendEntityauthdataWithMasterToken, this.restrictEntityauthdataWithMasterTokenToRenewal);
        }

        /**
         * Prints Boolean flags that were never set as null, and prints the payload element by
         * element.
         */
        public String toString() {
            return "ClientRequestMessageContext.ClientRequestMessageContextBuilder(encrypted=" + this.encrypted + ", integrityProtected=" + this.integrityProtected + ", nonReplayable=" + this.nonReplayable + ", userId=" + this.userId + ", debugContext=" + this.debugContext + ", userAuthData=" + this.userAuthData + ", payload=" + Arrays.toString(this.payload) + ", remoteEntityIdentity=" + this.remoteEntityIdentity + ", keyRequestDataProvider=" + this.keyRequestDataProvider + ", serviceTokenCryptoContexts=" + this.serviceTokenCryptoContexts + ", sendEntityauthdataWithMasterToken=" + this.sendEntityauthdataWithMasterToken + ", restrictEntityauthdataWithMasterTokenToRenewal=" + this.restrictEntityauthdataWithMasterTokenToRenewal + ")";
        }
    }

    /**
     * Compares the payload by contents through Arrays.equals and every other reference by equals,
     * with null equal only to null. hashCode uses Arrays.hashCode on the same array, so equal
     * values get equal hashes.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Request$ResourceLocationType)) {
            return false;
        }
        Request$ResourceLocationType other = (Request$ResourceLocationType) obj;
        // The primitive flags are compared first, so a mismatch there returns before any equals
        // call.
        if (values() != other.values() || valueOf() != other.valueOf() || EventSender() != other.EventSender() || this.sendEntityauthdataWithMasterToken != other.sendEntityauthdataWithMasterToken || this.restrictEntityauthdataWithMasterTokenToRenewal != other.restrictEntityauthdataWithMasterTokenToRenewal) {
            return false;
        }
        Object identity = JSONException();
        Object otherIdentity = other.JSONException();
        if (identity != null ? !identity.equals(otherIdentity) : otherIdentity != null) {
            return false;
        }
        values debug = eventAdded();
        values otherDebug = other.eventAdded();
        if (debug != null ? !debug.equals(otherDebug) : otherDebug != null) {
            return false;
        }
        Object user = TimeoutError();
        Object otherUser = other.TimeoutError();
        if (user != null ? !user.equals(otherUser) : otherUser != null) {
            return false;
        }
        NoConnectionError noConnectionError = this.userAuthData;
        NoConnectionError noConnectionError2 = other.userAuthData;
        if (noConnectionError != null ? !noConnectionError.equals(noConnectionError2) : noConnectionError2 != null) {
            return false;
        }
        if (!Arrays.equals(this.payload, other.payload)) {
            return false;
        }
        ServerError serverError = this.keyRequestDataProvider;
        ServerError serverError2 = other.keyRequestDataProvider;
        if (serverError != null ? !serverError.equals(serverError2) : serverError2 != null) {
            return false;
        }
        Map map = this.serviceTokenCryptoContexts;
        Map map2 = other.serviceTokenCryptoContexts;
        if (map != null ? !map.equals(map2) : map2 != null) {
            return false;
        }
        return true;
    }

    /**
     * Each step multiplies the running value by 59 and adds the next field: 79 for true, 97 for
     * false, 43 for a null reference, and the field's hashCode otherwise. For example, encrypted
     * and integrityProtected both true give (79 + 59) * 59 + 79 = 8221 before nonReplayable is
     * folded in. Overflow wraps around within int.
     */
    public final int hashCode() {
        // i keeps the true code 79 only while restrictEntityauthdataWithMasterTokenToRenewal is
        // true.
        int i = 79;
        boolean values = values();
        // i2 starts as the false code and becomes 79 only when nonReplayable is true. It is reused
        // further down as the running hash.
        int i2 = 97;
        int i3 = (((values ? 79 : 97) + 59) * 59) + (valueOf() ? 79 : 97);
        if (EventSender()) {
            i2 = 79;
        }
        i3 = ((((i3 * 59) + i2) * 59) + (this.sendEntityauthdataWithMasterToken ? 79 : 97)) * 59;
        if (!this.restrictEntityauthdataWithMasterTokenToRenewal) {
            i = 97;
        }
        int i4 = i3 + i;
        Object value = JSONException();
        i2 = ((i4 * 59) + (value == null ? 43 : value.hashCode())) * 59;
        value = eventAdded();
        i2 = (i2 + (value == null ? 43 : value.hashCode())) * 59;
        value = TimeoutError();
        i2 = (i2 + (value == null ? 43 : value.hashCode())) * 59;
        value = this.userAuthData;
        int hashCode = ((i2 + (value == null ? 43 : value.hashCode())) * 59) + Arrays.hashCode(this.payload);
        value = this.keyRequestDataProvider;
        hashCode = (hashCode * 59) + (value == null ? 43 : value.hashCode());
        value = this.serviceTokenCryptoContexts;
        return (hashCode * 59) + (value == null ? 43 : value.hashCode());
    }

    public final String toString() {
        return "ClientRequestMessageContext(encrypted=" + values() + ", integrityProtected=" + valueOf() + ", nonReplayable=" + EventSender() + ", sendEntityauthdataWithMasterToken=" + this.sendEntityauthdataWithMasterToken + ", restrictEntityauthdataWithMasterTokenToRenewal=" + this.restrictEntityauthdataWithMasterTokenToRenewal + ", remoteEntityIdentity=" + JSONException() + ", debugContext=" + eventAdded() + ", userId=" + TimeoutError() + ", userAuthData=" + this.userAuthData + ", payload=" + Arrays.toString(this.payload) + ", keyRequestDataProvider=" + this.keyRequestDataProvider + ", serviceTokenCryptoContexts=" + this.serviceTokenCryptoContexts + ")";
    }

    /**
     * Returns true whenever the builder left the flag null.
     */
    public final boolean values() {
        return this.encrypted;
    }

    public final boolean valueOf() {
        return this.integrityProtected;
    }

    /**
     * Returns false unless the builder's ParseError(Boolean) set it to true.
     */
    public final boolean EventSender() {
        return this.nonReplayable;
    }

    public final values eventAdded() {
        return this.debugContext;
    }

    public final String TimeoutError() {
        return this.userId;
    }

    /**
     * Entry point for construction, returning a fresh builder with nothing set.
     */
    public static JSONException ServerError() {
        return new JSONException();
    }

    /**
     * Private, so every instance comes through the builder. Only the three Boolean flags and the
     * map get defaults; every other reference is stored as passed, null included.
     */
    private Request$ResourceLocationType(Boolean bool, Boolean bool2, Boolean bool3, String str, values debugContext, NoConnectionError noConnectionError, byte[] bArr, String str2, ServerError serverError, Map<String, com.netflix.msl.e.ServerError> map, boolean z, boolean z2) {
        // Unset flags default to encrypted, integrity protected and replayable.
        this.encrypted = bool != null ? bool.booleanValue() : true;
        this.integrityProtected = bool2 != null ? bool2.booleanValue() : true;
        // nonReplayable defaults the other way, so null becomes false.
        this.nonReplayable = bool3 != null ? bool3.booleanValue() : false;
        this.userId = str;
        this.debugContext = debugContext;
        this.userAuthData = noConnectionError;
        this.payload = bArr;
        this.remoteEntityIdentity = str2;
        this.keyRequestDataProvider = serverError;
        this.sendEntityauthdataWithMasterToken = z;
        this.restrictEntityauthdataWithMasterTokenToRenewal = z2;
        // Replacing null with the immutable empty map lets callers of ParseError() iterate without
        // a null check, though they cannot add entries to it.
        if (map == null) {
            map = Collections.emptyMap();
        }
        this.serviceTokenCryptoContexts = map;
    }

    /**
     * Never null, since an unset map comes back as the empty map.
     */
    public final Map<String, com.netflix.msl.e.ServerError> ParseError() {
        return this.serviceTokenCryptoContexts;
    }

    /**
     * May be null; equals treats null as equal only to null and hashCode counts it as 43.
     */
    @Nullable
    public final String JSONException() {
        return this.remoteEntityIdentity;
    }

    /**
     * Hands out the stored user auth data only when networkError is null and z2 is true. For
     * example, (null, false, true) returns it, while a non-null networkError or z2 false gives
     * null; z is not read.
     */
    public final NoConnectionError NoConnectionError(com.netflix.msl.b.ParseError.NetworkError networkError, boolean z, boolean z2) {
        if (networkError == null && z2) {
            return this.userAuthData;
        }
        return null;
    }

    /**
     * Calls start() on the provider on every call and wraps the result: non-null data gives a
     * one-element immutable set, and null gives the empty set. A null keyRequestDataProvider makes
     * the call throw NullPointerException, and MslKeyExchangeException from start() propagates.
     */
    public final Set<com.netflix.msl.a.ParseError> AuthFailureError() throws MslKeyExchangeException {
        com.netflix.msl.a.ParseError start = this.keyRequestDataProvider.start();
        if (start != null) {
            return Collections.singleton(start);
        }
        return Collections.emptySet();
    }

    /**
     * Writes the whole payload and then closes the stream. With a null payload it neither writes
     * nor closes, so the stream stays open for the caller. An IOException from write or close
     * propagates.
     */
    public final void NetworkError(com.netflix.msl.b.Request$ResourceLocationType stream) throws IOException {
        if (this.payload != null) {
            stream.write(this.payload);
            stream.close();
        }
    }

    /**
     * Reports the value given to the builder's JSONException(boolean).
     */
    public final boolean Request$ResourceLocationType() {
        return this.sendEntityauthdataWithMasterToken;
    }

    /**
     * Does nothing with its arguments and so never throws.
     */
    public final void ParseError(EventAdded added, boolean z) throws MslException {
    }

    /**
     * Reports the value given to the builder's NoConnectionError(boolean).
     */
    public final boolean Request() {
        return this.restrictEntityauthdataWithMasterTokenToRenewal;
    }

    /**
     * Returns null no matter what the fields hold.
     */
    public final com.netflix.msl.client.b.valueOf NetworkError() {
        return null;
    }

    /**
     * Reads nothing from the stream and leaves it open.
     */
    public final void NoConnectionError(removeContext context, InputStream inputStream) {
    }

    /**
     * Returns a constant false that does not depend on any field.
     */
    public final boolean NoConnectionError() {
        return false;
    }
}
