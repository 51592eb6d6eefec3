/*
 * Holds app-wide values built once at construction: the application context, the start time, the
 * unique and game ids from GameIdProvider, a Gson, and an SdkUiImpl that is given this object. The
 * unique id is also passed, with the key "nf_game_unique_id", to
 * removeExclusiveContext.AuthFailureError. Any throwable raised during setup is rethrown unchanged
 * through sneakyThrow.
 */
package com.netflix.nfgsdk.internal;

import android.content.Context;

import com.google.gson.Gson;
import com.netflix.mediaclient.ui.api.SdkUiApi;
import com.netflix.mediaclient.ui.impl.SdkUiImpl;
import com.netflix.mediaclient.util.removeExclusiveContext;

public class GameAppContext implements PlatformClientContext {
    private final long startTimeMillis;
    private final String uniqueId;
    private final Context context;
    private final Gson gson;
    private final SdkUiImpl sdkUi;
    private final String gameId;

    public GameAppContext(Context appContext, Gson gson) {
        try {
            context = appContext;

            // Checked before anything else reads the context, because GameIdProvider and SdkUiImpl
            // both depend on it.
            if (context == null)
                throw new IllegalArgumentException("appContext can't be null");

            startTimeMillis = System.currentTimeMillis();

            GameIdProvider ids = new GameIdProvider(context);
            uniqueId = ids.uniqueId();
            gameId = ids.gameId();

            removeExclusiveContext.AuthFailureError(context, "nf_game_unique_id", uniqueId);
            this.gson = gson;
            // Assigned last, so every other field is already set when SdkUiImpl receives this.
            this.sdkUi = new SdkUiImpl(this);
        } catch (Throwable t) {
            // The throw keyword tells the compiler this path never completes, which keeps the
            // final fields definitely assigned; sneakyThrow itself throws before it could return.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final long getStartTimeMillis() {
        return startTimeMillis;
    }

    @Override
    public final String values() {
        return uniqueId;
    }

    @Override
    public final Context ParseError() {
        return context;
    }

    public final String JSONException() {
        // The package name is read from the context on each call, not cached.
        return context.getPackageName();
    }

    @Override
    public final Gson getGson() {
        return gson;
    }

    @Override
    public final SdkUiApi valueOf() {
        return sdkUi;
    }

    public final String getGameId() {
        return gameId;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure removes the cast at runtime, so checked exceptions pass through
        // unwrapped and undeclared.
        throw (T) thrown;
    }
}
