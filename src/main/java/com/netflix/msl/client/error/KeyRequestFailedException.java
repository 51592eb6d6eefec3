/*
 * Both constructors pass ParseError.shouldSample to MslKeyExchangeException; the second also
 * chains the cause that made the key request fail.
 */
package com.netflix.msl.client.error;

import com.netflix.msl.MslKeyExchangeException;
import com.netflix.msl.ParseError;

/**
 * A key request failed exception.
 *
 */
public class KeyRequestFailedException extends MslKeyExchangeException {

    public KeyRequestFailedException() {
        super(ParseError.shouldSample);
    }

    public KeyRequestFailedException(Throwable cause) {
        super(ParseError.shouldSample, cause);
    }
}
