/*
 * Declares the operations of a client request layer. Several methods share a name and differ only
 * by their parameter lists. Most overloads that take or return org.json JSONObject values declare
 * MslException, MslErrorException, IOException and JSONException, so callers must handle both MSL
 * and I/O failures. Two overloads return a RenewSSOTokenResponse built from a byte array, a
 * string-to-string map, a NoConnectionError and a list. The Long and Boolean parameters are boxed,
 * so callers may pass null there.
 */
package com.netflix.msl.client;

import com.netflix.mediaclient.service.user.canSendEvent;
import com.netflix.mediaclient.service.webclient.model.leafs.game.RenewSSOTokenResponse;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.h.NoConnectionError;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface Request {
    org.json.JSONObject AuthFailureError(org.json.JSONObject parseError, List<Object> list) throws MslException, MslErrorException, IOException, org.json.JSONException;

    RenewSSOTokenResponse AuthFailureError(String str, byte[] bArr, Map<String, String> map, String str2, NoConnectionError noConnectionError, Boolean bool, Object obj, List<Object> list, boolean z, boolean z2) throws IOException, MslException, MslErrorException;

    com.netflix.msl.j.valueOf NetworkError(String str);

    /**
     * A call AuthFailureError(null, null) matches both this and the JSONObject/List overload, so a
     * null argument needs a cast.
     */
    void AuthFailureError(String str, String str2) throws MslException;

    boolean JSONException(String str, String str2);

    org.json.JSONObject JSONException(Long l, Long l2, byte[] bArr) throws org.json.JSONException;

    org.json.JSONObject NoConnectionError(String str, org.json.JSONObject parseError, List<Object> list) throws MslException, MslErrorException, IOException, org.json.JSONException;

    RenewSSOTokenResponse ParseError(byte[] bArr, Map<String, String> map, String str, NoConnectionError noConnectionError, List<Object> list) throws IOException, MslException, MslErrorException;

    org.json.JSONObject ParseError(Long l, Long l2) throws org.json.JSONException;

    void Request$ResourceLocationType();

    boolean Request();

    canSendEvent ServerError();
}
