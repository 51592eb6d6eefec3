/*
 * Keeps an offline token and its expiry in memory, mirrored under the preference key
 * pref_ngp_offlinetoken. save writes both, load reads the stored token once, clear resets both,
 * and isValid compares the expiry with the clock.
 */
package com.netflix.nfgsdk.internal.j;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.removeExclusiveContext;

class OfflineToken {
    private static final String TAG = "nf_gameSession";

    public String token = "";
    /**
     * -1 means no expiry has been set, and load reads storage only while it holds.
     */
    public long expiryTimeMs = -1L;

    OfflineToken() {
    }

    /**
     * Offline token is valid before the expiry date. Offline token is also valid if expiration is not
     * known.
     *
     * @return true if offline token has not expired. Returns false otherwise.
     */
    public boolean isValid() {
        long currentTimeMs = System.currentTimeMillis();
        // An expiry of zero or below counts as unknown and is valid; for example, expiry 1000 with
        // clock 1001 returns false.
        if (expiryTimeMs > 0L && currentTimeMs > expiryTimeMs) {
            Log.ParseError(TAG, "isValid offline token expired offlineTokenExpiryTimeMs=%d, currentTime=%d",
                    expiryTimeMs, currentTimeMs);
            return false;
        }
        Log.ParseError(TAG, "isValid yes");
        return true;
    }

    public void clear(Context context) {
        token = "";
        expiryTimeMs = -1L;
        removeExclusiveContext.AuthFailureError(context, "pref_ngp_offlinetoken", null);
    }

    public void load(Context context) {
        // Once the expiry is something other than -1, later calls keep the in-memory values; if
        // nothing is stored, both fields stay unchanged.
        if (expiryTimeMs == -1L) {
            String cached = removeExclusiveContext.NetworkError(context, "pref_ngp_offlinetoken", null);
            if (cached != null) {
                long expiry = OfflineTokenExpiry.ParseError(cached);
                expiryTimeMs = expiry;
                token = cached;
            }
        }
    }

    public void save(Context context, String offlineToken) {
        // A null token leaves memory and storage as they were.
        if (offlineToken != null) {
            removeExclusiveContext.AuthFailureError(context, "pref_ngp_offlinetoken", offlineToken);
            long expiry = OfflineTokenExpiry.ParseError(offlineToken);
            expiryTimeMs = expiry;
            token = offlineToken;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
