/*
 * Sends a byte payload to an endpoint taken from the shared network configuration and returns the
 * parsed response. The URL, caller headers and annotations are wrapped in a values connection
 * factory, the exchange is started through the shared networkError object, and the inherited
 * awaitResponse blocks for the result.
 */
package com.netflix.msl.client.b;

import com.netflix.mediaclient.service.webclient.model.leafs.game.RenewSSOTokenResponse;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public final class AuthFailureError extends ServerError {
    public AuthFailureError(com.netflix.msl.client.NetworkError networkError) {
        super(networkError);
    }

    public final RenewSSOTokenResponse AuthFailureError(byte[] postBytes, Map<String, String> headers, String requestName, com.netflix.msl.h.NoConnectionError noConnectionError, List<Object> annotations) throws IOException, MslException, MslErrorException {
        String endpoint = this.networkError.VolleyError().valueOf().AuthFailureError();
        URL url = new URL(this.networkError.VolleyError().valueOf().JSONException(endpoint));
        // The boolean settings here are the same on every call; only the payload, request name,
        // logger and NoConnectionError argument change between calls.
        com.netflix.msl.client.Request$ResourceLocationType requestConfig = com.netflix.msl.client.Request$ResourceLocationType.ServerError().ParseError(noConnectionError).JSONException(this.networkError).NetworkError(postBytes).NetworkError(requestName).ParseError(Boolean.FALSE).NetworkError(this.networkError.Logger()).JSONException(true).NoConnectionError(true).ParseError();
        com.netflix.msl.client.NetworkError.NetworkError_2 call = new com.netflix.msl.client.NetworkError.NetworkError_2();
                call.NetworkError = new values(this.networkError.VolleyError(), this.networkError.canSendEvent(), url, headers, annotations);
                // The future must be on call before awaitResponse reads call.JSONException;
                // call.NetworkError is used there again to fetch the response headers.
                call.JSONException = this.networkError.ExtLogger().NoConnectionError(this.networkError.send(), requestConfig, call.NetworkError);
        try {
            RenewSSOTokenResponse response = awaitResponse(call);
            return response;
        } finally {
            // Runs in finally, so validation happens whether awaitResponse returns or throws.
            com.netflix.msl.client.j.NetworkResponse.validate(call);
        }
    }
}
