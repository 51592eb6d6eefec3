/*
 * Relays game access results: on success it first calls a public
 * NoConnectionError(EntitlementAccount) method on the target, found by reflection, and then the
 * delegate; on error only the delegate is told.
 */
package com.netflix.nfgsdk.internal.j;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;

/**
 * Forwards game access results to a target resolved at runtime and then to the delegate.
 */
class AccessCallbackWrapper implements GameAccessCallback {
    private static final String TAG = "nf_gameSession";

    GameAccessCallback delegate;
    Object target;

    public AccessCallbackWrapper(GameAccessCallback delegate, Object target) {
        this.delegate = delegate;
        this.target = target;
    }

    @Override
    public void onCheckGameAccessSuccess(com.netflix.mediaclient.service.webclient.model.leafs.game.EntitlementAccount r) {
        Log.ParseError(TAG, "onCheckGameAccessSuccess " + r);
        {
            Object[] busCode = new Object[]{r};
            try {
                // getMethod searches the target's runtime class, so the target only needs a public
                // method with that name and parameter type; if that call throws, the delegate is
                // never reached.
                Class<?> cl = target.getClass();
                cl.getMethod("NoConnectionError",
                        com.netflix.mediaclient.service.webclient.model.leafs.game.EntitlementAccount.class)
                        .invoke(target, busCode);
            } catch (Throwable t) {
                // invoke wraps the target's own exception in InvocationTargetException, so the
                // cause is rethrown; lookup failures carry no cause and are rethrown as is.
                Throwable cause = t.getCause();
                throw sneakyThrow(cause != null ? cause : t);
            }
        }
        // A null delegate is allowed.
        if (delegate != null) {
            delegate.onCheckGameAccessSuccess(r);
        }
    }

    @Override
    public void onCheckGameAccessError(Status statusCode) {
        Log.ParseError(TAG, "onCheckGameAccessError statusCode=" + statusCode);
        if (delegate != null) {
            delegate.onCheckGameAccessError(statusCode);
        }
    }

    /**
     * The unchecked cast lets checked exceptions escape without a throws clause; it never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
