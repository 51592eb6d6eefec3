/*
 * Reacts to one MSL error code. ClientError's constructor rejects an exception that carries any
 * other code. handle() reads the master token through networkError.TimeoutError() and checks
 * whether a crypto context exists for it. It then measures the free space on the data partition
 * and reports a fixed message through networkError.VolleyError().
 */
package com.netflix.msl.client.error;

import android.os.Environment;
import android.os.StatFs;

import com.netflix.msl.client.NetworkError;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Handles MSL error code 204055 (entity auth rate limit tripped).
 *
 */
final class EntityAuthRateLimitError extends ClientError {

    static int errorCode = 204055;

    EntityAuthRateLimitError(com.netflix.msl.b.JSONException esnCreatorException,
                                    NetworkError networkError) {
        super(esnCreatorException, networkError);
    }

    @Override
    final int errorCode() {
        return errorCode;
    }

    @Override
    public final void handle() {
        final com.netflix.msl.j.ParseError masterToken = networkError.TimeoutError().NetworkError();

        final boolean masterTokenExist = (masterToken != null);
        // The && short-circuits, so NoConnectionError is only called with a non-null master token;
        // when no token exists, both flags are false.
        final boolean cryptoContextExists =
                masterTokenExist && (networkError.TimeoutError().NoConnectionError(masterToken) != null);

        File rootDir = Environment.getDataDirectory();
        StatFs stats = new StatFs(rootDir.getAbsolutePath());
        // Free bytes are available blocks times block size; for example, 1000 blocks of 4096 bytes
        // gives 4096000.
        long availableFileSystem = stats.getAvailableBlocksLong() * stats.getBlockSizeLong();
        Map<String, String> info = new HashMap<>();
        info.put("masterTokenExist", String.valueOf(masterTokenExist));
        info.put("cryptoContextExists", String.valueOf(cryptoContextExists));
        info.put("availableFileSystem", String.valueOf(availableFileSystem));
        networkError.VolleyError().AuthFailureError("MSL error 204055: Entity auth rate limit tripped.");
    }
}
