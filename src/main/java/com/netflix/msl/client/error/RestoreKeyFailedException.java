/*
 * Reports a failed restore of a stored key as an MSL key-exchange exception that keeps the
 * underlying cause.
 */
package com.netflix.msl.client.error;

import com.netflix.msl.MslKeyExchangeException;
import com.netflix.msl.ParseError;

/**
 * Restoring a stored key failed.
 */
public class RestoreKeyFailedException extends MslKeyExchangeException {

    public RestoreKeyFailedException(Throwable cause) {
        super(ParseError.shouldSample, cause);
    }
}
