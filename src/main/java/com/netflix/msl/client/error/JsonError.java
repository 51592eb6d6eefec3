/*
 * Handles MSL error code 106030: ClientError's constructor throws IllegalArgumentException for any
 * other code, and handle() only calls networkError.valueOf().
 */
package com.netflix.msl.client.error;

import com.netflix.msl.client.NetworkError;

/**
 * Handles MSL error code 106030.
 *
 */
final class JsonError extends ClientError {

    static int errorCode = 106030;

    JsonError(com.netflix.msl.b.JSONException esnCreatorException, NetworkError networkErrorManager) {
        super(esnCreatorException, networkErrorManager);
    }

    @Override
    final int errorCode() {
        return errorCode;
    }

    @Override
    public final void handle() {
        networkError.valueOf();
    }
}
