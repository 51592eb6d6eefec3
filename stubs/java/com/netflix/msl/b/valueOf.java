// Stand-in for the MSL library's MessageInputStream: the response payload as read from the connection.
package com.netflix.msl.b;

import java.io.IOException;
import java.io.InputStream;

public class valueOf extends InputStream {
    private final InputStream source;

    public valueOf(InputStream source) {
        this.source = source;
    }

    /**
     * Always null in this stub, so no response ever carries an error header.
     */
    public JSONException NetworkError() {
        return null;
    }

    public int ServerError() {
        return source.hashCode();
    }

    @Override
    public int read() throws IOException {
        return source.read();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return source.read(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
