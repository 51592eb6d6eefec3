package com.netflix.nfgsdk.internal;

import android.content.Context;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.gson.Gson;
import com.netflix.mediaclient.ui.api.SdkUiApi;
import com.netflix.mediaclient.ui.impl.SdkUiImpl;
import com.netflix.mediaclient.util.removeExclusiveContext;

/**
 * SDK context built from the app Context. Start time, unique id and game id are all fixed at
 * construction.
 */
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

            // Checked before any reflective lookup uses the context.
            if (context == null)
                throw new IllegalArgumentException("appContext can't be null");

            // Wall-clock milliseconds since the epoch at construction.
            startTimeMillis = System.currentTimeMillis();

            // The id provider and its accessors are resolved reflectively at runtime.
            Object uniqueIdProvider;
            try {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int classIndex = 37 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                char classKey = (char) (KeyEvent.getDeadChar(0, 0) + 37785);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                uniqueIdProvider = ((Class<?>) com.netflix.mediaclient.a.ServerError.AuthFailureError(classIndex, classKey,
                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 77))
                        .getMethod("ParseError", Context.class).invoke(null, context);
            } catch (Throwable e) {
                // Failures inside the invoked method come wrapped by reflection. Rethrowing the
                // cause surfaces the method's own exception, and a throwable with no cause is
                // rethrown as is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            String resolvedUniqueId;
            try {
                int classIndex = View.resolveSize(0, 0) + 51;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                float length = PointF.length(0.0F, 0.0F);
                // A result that is not a String throws ClassCastException. A null result passes
                // through as null.
                resolvedUniqueId = (String) ((Class<?>) com.netflix.mediaclient.a.ServerError.AuthFailureError(classIndex,
                        (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 168))
                        .getMethod("ParseError").invoke(uniqueIdProvider);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            uniqueId = resolvedUniqueId;

            // Looked up and invoked the same way as the unique-id provider.
            Object gameIdProvider;
            try {
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int classIndex = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 37;
                char classKey = (char) (Gravity.getAbsoluteGravity(0, 0) + 37785);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                gameIdProvider = ((Class<?>) com.netflix.mediaclient.a.ServerError.AuthFailureError(classIndex, classKey,
                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 77))
                        .getMethod("ParseError", Context.class).invoke(null, context);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            String resolvedGameId;
            try {
                resolvedGameId = (String) ((Class<?>) com.netflix.mediaclient.a.ServerError.AuthFailureError(51
                        - (ViewConfiguration.getWindowTouchSlop() >> 8),
                        (char) (-1 - android.os.Process.getGidForName("")), 168 - KeyEvent.keyCodeFromString("")))
                        .getMethod("AuthFailureError").invoke(gameIdProvider);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            gameId = resolvedGameId;

            // Runs only after both ids have resolved, so a failed lookup passes nothing on.
            removeExclusiveContext.AuthFailureError(context, "nf_game_unique_id", uniqueId);
            this.gson = gson;
            // Created last, because SdkUiImpl receives this after every other field has been set.
            this.sdkUi = new SdkUiImpl(this);
        } catch (Throwable t) {
            // Any failure, checked or unchecked, leaves the constructor unchanged and unwrapped.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final long getStartTimeMillis() {
        return startTimeMillis;
    }

    @Override
    public final String getUniqueId() {
        return uniqueId;
    }

    @Override
    public final Context getContext() {
        return context;
    }

    public final String getPackageName() {
        return context.getPackageName();
    }

    @Override
    public final Gson getGson() {
        return gson;
    }

    @Override
    public final SdkUiApi getSdkUi() {
        return sdkUi;
    }

    public final String getGameId() {
        return gameId;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check or wrapping happens at runtime. The return type
        // lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
