// Stand-in for the MSL library's MslControl: sends the message context's payload to the Url and hands back the response as an MslChannel.
package com.netflix.msl.b;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class EventSender {
    public static class valueOf {
        public final com.netflix.msl.b.valueOf AuthFailureError;

        valueOf(com.netflix.msl.b.valueOf input) {
            AuthFailureError = input;
        }
    }

    private final ExecutorService executor = Executors.newCachedThreadPool();

    public Future<valueOf> NoConnectionError(com.netflix.msl.f.ParseError context, final ParseError messageContext, final com.netflix.msl.io.removeContext url) {
        return executor.submit(() -> {
            com.netflix.msl.io.removeContext.NetworkError connection = url.NoConnectionError();
            Request$ResourceLocationType output = new Request$ResourceLocationType(connection.NoConnectionError());
            messageContext.NetworkError(output);
            output.close();
            return new valueOf(new com.netflix.msl.b.valueOf(connection.JSONException()));
        });
    }
}
