package com.netflix.msl.client.error;

import com.netflix.msl.client.NetworkError;

/**
 * Abstract class implementing {@link ErrorHandler} interface.
 *
 * This class aims to be extended to handle a {@link com.netflix.msl.b.JSONException} with a
 * single error code.
 *
 */
abstract class ClientError implements ErrorHandler {
    /**
     * Assigned once in the constructor, only after the error code check passes; handle() in
     * subclasses goes through it.
     */
    protected NetworkError networkError;

    /**
     * @param esnCreatorException the exception to handle.
     *                            A fatal error occurs if exception error code is not equals to the error code
     *                            managed by the class.
     * @param networkError      Used by {@link #handle()}.
     */
    ClientError(com.netflix.msl.b.JSONException esnCreatorException, NetworkError networkError) {
        // errorCode() is dispatched to the subclass before its instance fields are set, so
        // implementations return a static value. A mismatched code throws IllegalArgumentException
        // and no handler is built.
        if (esnCreatorException.NetworkError() != errorCode()) {
            throw new IllegalArgumentException("This class handle error code " + errorCode() +
                    " and not " + esnCreatorException.NetworkError());
        }
        // These calls run before networkError is assigned, so anything they throw aborts
        // construction.
        esnCreatorException.NetworkError();
        esnCreatorException.values();
        esnCreatorException.AuthFailureError();
        esnCreatorException.AuthFailureError().JSONException();
        this.networkError = networkError;
    }

    /**
     * @return Error code managed by the class.
     */
    abstract int errorCode();
}
