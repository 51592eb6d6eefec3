/*
 * Handles MSL error code 106046: ClientError's constructor rejects an exception carrying any other
 * code, and handle() forwards to networkError.VolleyError().NetworkError().
 */
package com.netflix.msl.client.error;

import com.netflix.msl.client.NetworkError;

final class ServerError extends ClientError {

    static int errorCode = 106046;

    ServerError(com.netflix.msl.b.JSONException esnCreatorException, NetworkError networkError) {
        super(esnCreatorException, networkError);
    }

    @Override
    final int errorCode() {
        return errorCode;
    }

    @Override
    public final void handle() {
        networkError.VolleyError().NetworkError();
    }
}
