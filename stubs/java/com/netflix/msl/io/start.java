// Stand-in for the MSL library's Jackson-based decoder: reads one value per object from the parser.
package com.netflix.msl.io;

import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.util.Map;

public abstract class start extends reinitForVppa {
    protected abstract JsonParser NetworkError();

    protected abstract Object JSONException() throws IOException;

    @Override
    @SuppressWarnings("unchecked")
    final TimeoutError nextObject() throws MslEncoderException {
        try {
            if (NetworkError().nextToken() == null) {
                return null;
            }
            Object value = JSONException();
            if (value instanceof TimeoutError) {
                return (TimeoutError) value;
            }
            if (value instanceof Map) {
                return new TimeoutError((Map<String, Object>) value);
            }
            throw new MslEncoderException("Not an object: " + value);
        } catch (IOException e) {
            throw new MslEncoderParseException("Could not read the next object", e);
        }
    }

    @Override
    final void close() {
        try {
            NetworkError().close();
        } catch (IOException ignored) {
        }
    }
}
