/*
 * Sends a ping to the configured endpoint and reads back the reply as text. A
 * RevokePushConsentResponse built with GET and a fixed path supplies the fields. They are copied
 * into a JSON object, placed second in a two-element array after an empty object, and posted under
 * the name PING. The reply bytes are decoded as UTF-8.
 */
package com.netflix.msl.client.b;

import com.netflix.mediaclient.service.msg.RevokePushConsentResponse;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

public final class Request$ResourceLocationType extends JSONException {
    public Request$ResourceLocationType(com.netflix.msl.client.NetworkError networkError) {
        super(networkError);
    }

    public final void JSONException(com.netflix.msl.f.ParseError parseError, String requestName, com.netflix.msl.h.NoConnectionError noConnectionError) throws IOException, MslException, MslErrorException, org.json.JSONException {
        RevokePushConsentResponse pingRequest = new RevokePushConsentResponse(this.networkError.VolleyError().valueOf().NoConnectionError(), "GET", null, "path%3D%5B%27ping%27%5D", null);
        String path = pingRequest.NoConnectionError;
        String method = pingRequest.AuthFailureError;
        Map<String, String> headers = pingRequest.ParseError;
        Object query = pingRequest.NetworkError;
        String body = pingRequest.JSONException_3;
        org.json.JSONObject contextObject = new org.json.JSONObject();
        org.json.JSONObject requestObject = new org.json.JSONObject();
        requestObject.put("path", path);
        org.json.JSONObject headersObject = new org.json.JSONObject();
        // A null header map still sends an empty headers object.
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                headersObject.put(entry.getKey(), entry.getValue());
            }
        }
        // A missing query is sent as {} rather than left out.
        if (query == null) {
            query = new org.json.JSONObject();
        }
        requestObject.put("query", query);
        requestObject.put("headers", headersObject);
        // A blank body adds no payload key. For example, "  " trims to "" and is skipped, while
        // "x" produces payload {data:"x"}.
        if (body != null && !"".equals(body.trim())) {
            org.json.JSONObject payloadObject = new org.json.JSONObject();
            requestObject.put("payload", payloadObject);
            payloadObject.put("data", body);
        }
        // The method follows the same rule: a null or whitespace-only method leaves the key out.
        if (method != null && !"".equals(method.trim())) {
            requestObject.put("method", method);
        }
        // Request body is an array: an empty object followed by the request description.
        org.json.JSONArray requestArray = new org.json.JSONArray();
        requestArray.put(contextObject);
        requestArray.put(requestObject);
        // The array text is sent as UTF-8 bytes, with Boolean.FALSE and an empty annotation list.
        com.netflix.msl.client.ParseError pingResponse = JSONException.JSONException(JSONException(this.networkError.VolleyError().valueOf().JSONException().toExternalForm(), requestArray.toString().getBytes(StandardCharsets.UTF_8), parseError, requestName, noConnectionError, Boolean.FALSE, "PING", Collections.emptyList()).JSONException);
        // The decoded text is not stored, and the method returns nothing from the reply.
        new String(pingResponse.NetworkError(), StandardCharsets.UTF_8);
    }
}
