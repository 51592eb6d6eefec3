/*
 * Base for request senders that share one networkError object and one way of waiting for a reply.
 * awaitResponse blocks on the future stored in the call. It turns an error header into a thrown
 * MslErrorException. It unwraps failures from the future, and otherwise combines the response body
 * with headers looked up through the call's values factory.
 */
package com.netflix.msl.client.b;

import com.netflix.mediaclient.service.webclient.model.leafs.game.RenewSSOTokenResponse;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.b.EventSender;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

abstract class ServerError {
    protected final com.netflix.msl.client.NetworkError networkError;

    ServerError(com.netflix.msl.client.NetworkError networkError) {
        this.networkError = networkError;
    }

    protected final RenewSSOTokenResponse awaitResponse(com.netflix.msl.client.NetworkError.NetworkError_2 call) throws MslException, IOException, MslErrorException {
        try {
            EventSender.valueOf channel = call.JSONException.get();
            if (channel != null) {
                com.netflix.msl.b.valueOf response = channel.AuthFailureError;
                com.netflix.msl.b.JSONException errorHeader = response.NetworkError();
                // An error header always ends in MslErrorException. Before that, it goes to a
                // handler built for it, or to the header's own NetworkError() when no handler is
                // returned.
                if (errorHeader != null) {
                    errorHeader.values();
                    com.netflix.msl.client.error.ErrorHandler mslSentError = com.netflix.msl.client.error.GameSessionTracker.create(errorHeader, this.networkError);
                    if (mslSentError == null) {
                        errorHeader.NetworkError();
                    } else {
                        mslSentError.handle();
                    }
                    throw new MslErrorException(errorHeader);
                }
                byte[] body = RenewSSOTokenResponse.JSONException(response);
                response.ServerError();
                // The int from response.ServerError() is looked up in values by stream hash code.
                // A value with no match returns an empty header map instead of failing.
                Map<String, List<String>> headers = call.NetworkError.NoConnectionError(response.ServerError());
                return new RenewSSOTokenResponse(body, headers);
            }
            // A future that completes with null is treated as an error, not as an empty response.
            throw new IllegalStateException("No MslChannel");
        } catch (ExecutionException e) {
            // MslException and runtime causes are rethrown unchanged. Any other checked cause,
            // such as an IOException, is wrapped in a RuntimeException.
            Throwable cause = e.getCause();
            if (cause instanceof MslException) {
                throw ((MslException) cause);
            } else if (cause instanceof RuntimeException) {
                throw ((RuntimeException) cause);
            } else {
                throw new RuntimeException(cause);
            }
        } catch (InterruptedException e2) {
            // Interruption while waiting is reported as an unchecked RuntimeException.
            throw new RuntimeException(e2);
        }
    }
}
