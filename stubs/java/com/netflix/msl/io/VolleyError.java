// Stand-in for the MSL library's MslEncoderFormat: JSON or CBOR.
package com.netflix.msl.io;

public final class VolleyError {
    public static final VolleyError ParseError = new VolleyError("JSON");
    public static final VolleyError NetworkError = new VolleyError("CBOR");

    private final String name;

    private VolleyError(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
