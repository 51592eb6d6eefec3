// Stand-in for the MSL library's CBOR decoder, on Jackson's CBOR parser.
package com.netflix.msl.io;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public final class AuthFailureError extends start {
    private static final ObjectMapper MAPPER = new ObjectMapper(ParseError.factory().copy());
    private final JsonParser parser;

    public AuthFailureError(byte[] data) throws MslEncoderParseException {
        try {
            parser = MAPPER.createParser(data);
        } catch (IOException e) {
            throw new MslEncoderParseException("Could not create CBOR parser", e);
        }
    }

    public AuthFailureError(InputStream source) throws MslEncoderParseException {
        try {
            parser = MAPPER.createParser(source);
        } catch (IOException e) {
            throw new MslEncoderParseException("Could not create CBOR parser", e);
        }
    }

    @Override
    protected JsonParser NetworkError() {
        return parser;
    }

    @Override
    protected Object JSONException() throws IOException {
        return parser.readValueAs(Map.class);
    }
}
