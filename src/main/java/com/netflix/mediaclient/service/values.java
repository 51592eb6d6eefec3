/*
 * Combines three separate helpers. One is a process-wide holder for a PlatformClientContext, one
 * is a result pairing a Status with an optional agent, and one checks whether the Activity behind
 * a Context is gone.
 */
package com.netflix.mediaclient.service;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.nfgsdk.internal.PlatformClientContext;

public final class values {
    /**
     * Process-wide and unsynchronized; null until the static setter runs, and each call replaces
     * the previous value.
     */
    private static PlatformClientContext platformClientContext;
    /**
     * Non-null when built through the two-argument constructor; the no-argument constructor leaves
     * it null.
     */
    Status NoConnectionError;

    static void AuthFailureError(PlatformClientContext platformClientContext) {
        Log.AuthFailureError("nf_nfgSdk_PlatformClientContextProvider", "setPlatformClientContext:: %s", platformClientContext);
        values.platformClientContext = platformClientContext;
    }

    public static PlatformClientContext NetworkError() {
        Log.AuthFailureError("nf_nfgSdk_PlatformClientContextProvider", "getPlatformClientContext:: %s", platformClientContext);
        return platformClientContext;
    }

    /**
     * Status is required; the agent is only asked for its name, which is then discarded.
     */
    values(Status status, Agent agent) {
        if (status != null) {
            this.NoConnectionError = status;
            if (agent != null) {
                agent.AuthFailureError();
            }
            return;
        }
        throw new IllegalArgumentException("InitializationAgentResult:: status can not be null!");
    }

    public values() {
    }

    /**
     * Returns true when the context is null, when no Activity is found behind it, or when that
     * Activity is finishing or destroyed.
     */
    public static boolean AuthFailureError(Context context) {
        if (context == null) {
            return true;
        }
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            // Unwrap context wrappers until an Activity is found
            Context ctx = context;
            while (true) {
                if (Activity.class.isInstance(ctx)) {
                    activity = Activity.class.cast(ctx);
                    break;
                }
                if (ctx instanceof ContextWrapper) {
                    Context baseContext = ((ContextWrapper) ctx).getBaseContext();
                    // A wrapper whose base is itself would loop forever, so the walk stops there;
                    // a null base also ends it on the next pass.
                    if (baseContext != ctx) {
                        ctx = baseContext;
                        continue;
                    }
                }
                break;
            }
        }
        if (activity == null) {
            String str = "No activity found in this context : ".concat(String.valueOf(context));
            // With this flag set, a context without an Activity throws instead of returning true.
            if (com.netflix.mediaclient.util.JSONException.AuthFailureError) {
                throw new IllegalArgumentException(str);
            }
            return true;
        }
        return activity.isFinishing() || activity.isDestroyed();
    }
}
