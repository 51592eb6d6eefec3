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
     * Each constant wraps exactly one JSONException code, and fromCode maps that code back to its
     * constant.
     */
    enum ReauthCode {
        USERDATA_REAUTH(com.netflix.msl.NetworkError.JSONException.USERDATA_REAUTH),
        SSOTOKEN_REJECTED(com.netflix.msl.NetworkError.JSONException.SSOTOKEN_REJECTED);
        private final com.netflix.msl.NetworkError.JSONException errorCode;
        ReauthCode(final com.netflix.msl.NetworkError.JSONException errorCode) { this.errorCode = errorCode; }
        /**
         * Compares by reference with ==, so a null or unlisted code throws
         * IllegalArgumentException instead of returning null.
         */
        public static ReauthCode fromCode(final com.netflix.msl.NetworkError.JSONException code) {
            for (ReauthCode reauthCode : ReauthCode.values()) {
                if (reauthCode.errorCode == code) return reauthCode;
            }
            throw new IllegalArgumentException("Unknown reauthentication code value " + code + ".");
        }
    }

    boolean isEventSender();

    /**
     * Defaults to false, so implementations report true only by overriding. hasResourceLocation
     * follows the same rule.
     */
    default boolean isRequest() {
        return false;
    }

    String getLabel();
    values getEventValues();
    boolean isValid();
    boolean isEnabled();

    default boolean hasResourceLocation() {
        return false;
    }

    String getName();
    void setResourceLocation(Request$ResourceLocationType p0) throws IOException;
    com.netflix.msl.client.b.valueOf getNetworkError();
    com.netflix.msl.h.NoConnectionError createConnectionError(ReauthCode p0, boolean p1, boolean p2);
    void handle(removeContext p0, InputStream p1);
    boolean isConnected();
    Map<String, com.netflix.msl.e.ServerError> getServerErrors();
    void process(EventAdded p0, boolean p1) throws MslMessageException, MslCryptoException, MslEncodingException, MslException;
    Set<com.netflix.msl.a.ParseError> getParseErrors() throws MslKeyExchangeException;
}
