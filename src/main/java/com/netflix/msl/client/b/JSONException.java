package com.netflix.msl.client.b;

import com.netflix.mediaclient.service.webclient.model.leafs.game.RenewSSOTokenResponse;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.b.EventSender;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Base of requests that send a payload to a URL as an MSL message and read back the payload of the
 * answer.
 */
public abstract class JSONException extends ServerError {
    JSONException(com.netflix.msl.client.NetworkError networkError) {
        super(networkError);
    }

    /** Sends the payload; the call holds the Url and the channel the answer comes back on. */
    protected final com.netflix.msl.client.NetworkError.NetworkError_2 JSONException(String url, byte[] payload, com.netflix.msl.f.ParseError mslContext, String userId, com.netflix.msl.h.NoConnectionError userAuthData, Boolean nonReplayable, Object tag, List<Object> annotations) throws IOException {
        com.netflix.msl.client.Request$ResourceLocationType messageContext = com.netflix.msl.client.Request$ResourceLocationType.ServerError().ParseError(userAuthData).JSONException(this.networkError).NetworkError(payload).NetworkError(userId).ParseError(nonReplayable).NetworkError(this.networkError.Logger()).JSONException(true).NoConnectionError(true).ParseError();
        com.netflix.msl.client.NetworkError.NetworkError_2 call = new com.netflix.msl.client.NetworkError.NetworkError_2();
        call.NetworkError = new values(this.networkError.VolleyError(), this.networkError.canSendEvent(), new URL(url), null, tag, annotations);
        call.JSONException = this.networkError.ExtLogger().NoConnectionError(mslContext, messageContext, call.NetworkError);
        return call;
    }

    /** Waits for the answer and reads its payload; an error header ends in MslErrorException. */
    protected static com.netflix.msl.client.ParseError JSONException(Future<EventSender.valueOf> channel) throws IOException, MslErrorException {
        try {
            com.netflix.msl.b.valueOf input = channel.get().AuthFailureError;
            if (input.NetworkError() != null) {
                throw new MslErrorException(input.NetworkError());
            }
            final byte[] body = RenewSSOTokenResponse.JSONException(input);
            return () -> body;
        } catch (ExecutionException | InterruptedException e) {
            throw new IOException(e);
        }
    }
}
