/*
 * Declares a contract in which a nested enum maps two error codes to reauthentication values,
 * alongside accessors and operations that implementations must supply; Request and
 * Request$ResourceLocationType default to false.
 */
package com.netflix.msl.b;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslException;
import com.netflix.msl.MslKeyExchangeException;
import com.netflix.msl.MslMessageException;
import com.netflix.msl.io.removeContext;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

public interface ParseError {
    /**
     * Each constant wraps exactly one JSONException code, and fromCode compares codes by identity.
     */
    enum NetworkError {
        USERDATA_REAUTH(com.netflix.msl.NetworkError.JSONException.USERDATA_REAUTH),
        SSOTOKEN_REJECTED(com.netflix.msl.NetworkError.JSONException.SSOTOKEN_REJECTED);
        private final com.netflix.msl.NetworkError.JSONException errorCode;
        NetworkError(final com.netflix.msl.NetworkError.JSONException errorCode) { this.errorCode = errorCode; }
        /**
         * Scans values() in order. For example, fromCode(JSONException.SSOTOKEN_REJECTED) returns
         * SSOTOKEN_REJECTED, while any other code, null included, matches nothing and throws
         * IllegalArgumentException.
         */
        public static NetworkError fromCode(final com.netflix.msl.NetworkError.JSONException code) {
            for (NetworkError reauthCode : NetworkError.values()) {
                if (reauthCode.errorCode == code) return reauthCode;
            }
            throw new IllegalArgumentException("Unknown reauthentication code value " + code + ".");
        }
    }

    boolean EventSender();

    /**
     * Defaults to false, so implementations report true only by overriding. Request$ResourceLocationType
     * follows the same rule.
     */
    default boolean Request() {
        return false;
    }

    String TimeoutError();
    values eventAdded();
    boolean values();
    boolean valueOf();

    default boolean Request$ResourceLocationType() {
        return false;
    }

    String JSONException();
    void NetworkError(Request$ResourceLocationType p0) throws IOException;
    com.netflix.msl.client.b.valueOf NetworkError();
    /**
     * Differs from the other NoConnectionError overloads by its enum constant and two flags.
     */
    com.netflix.msl.h.NoConnectionError NoConnectionError(NetworkError p0, boolean p1, boolean p2);
    void NoConnectionError(removeContext p0, InputStream p1);
    boolean NoConnectionError();
    /**
     * EventAdded's constructor calls this and ignores the map it returns.
     */
    Map<String, com.netflix.msl.e.ServerError> ParseError();
    /**
     * Callers must handle the four declared MSL exception types.
     */
    void ParseError(EventAdded p0, boolean p1) throws MslMessageException, MslCryptoException, MslEncodingException, MslException;
    Set<com.netflix.msl.a.ParseError> AuthFailureError() throws MslKeyExchangeException;
}
