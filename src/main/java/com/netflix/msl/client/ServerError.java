/*
 * Supplies key request data of type DATA through start(), which may throw MslKeyExchangeException.
 */
package com.netflix.msl.client;

import com.netflix.msl.MslKeyExchangeException;

public interface ServerError<DATA extends com.netflix.msl.a.ParseError> {
    DATA start() throws MslKeyExchangeException;
}
