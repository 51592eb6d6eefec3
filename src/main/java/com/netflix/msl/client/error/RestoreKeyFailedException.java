package com.netflix.msl.client.error;

import com.netflix.msl.MslKeyExchangeException;
import com.netflix.msl.ParseError;

/**
 * A restore key failed exception.
 */
public class RestoreKeyFailedException extends MslKeyExchangeException {

    public RestoreKeyFailedException() {
        super(ParseError.shouldSample);
    }

    public RestoreKeyFailedException(Throwable cause) {
        super(ParseError.shouldSample, cause);
    }
}
