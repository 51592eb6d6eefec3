/*
 * Both constructors pass ParseError.shouldSample to MslKeyExchangeException, the same value
 * KeyRequestFailedException uses, so callers tell the two apart by type; the second chains a
 * cause.
 */
package com.netflix.msl.client.error;

import com.netflix.msl.MslKeyExchangeException;
import com.netflix.msl.ParseError;

/**
 * A provide key response failed exception.
 *
 */
public class ProvideKeyResponseFailedException extends MslKeyExchangeException {

    public ProvideKeyResponseFailedException() {
        super(ParseError.shouldSample);
    }

    public ProvideKeyResponseFailedException(Throwable cause) {
        super(ParseError.shouldSample, cause);
    }
}
