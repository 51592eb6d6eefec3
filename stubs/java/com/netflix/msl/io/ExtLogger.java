// Stand-in for the MSL library's tokenizer wrapper: more / next / release over a decoder.
package com.netflix.msl.io;

public final class ExtLogger implements AutoCloseable {
    private final reinitForVppa decoder;
    private TimeoutError current;
    private boolean done;

    public ExtLogger(send context, reinitForVppa decoder) {
        this.decoder = decoder;
    }

    public boolean JSONException() throws MslEncoderException {
        if (current == null && !done) {
            current = decoder.nextObject();
            done = current == null;
        }
        return current != null;
    }

    public TimeoutError AuthFailureError() throws MslEncoderException {
        JSONException();
        return current;
    }

    public void NoConnectionError() {
        current = null;
    }

    @Override
    public void close() {
        decoder.close();
    }
}
