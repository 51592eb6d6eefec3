package com.netflix.msl.client.error;

/**
 * This interface is to be implemented in order to process a {@link com.netflix.msl.b.JSONException}.
 *
 */
public interface ErrorHandler {
    /**
     * Handles the error.
     */
    void handle();
}
