// Stand-in for the MSL library's MessageOutputStream: the request payload as written to the connection.
package com.netflix.msl.b;

import java.io.IOException;
import java.io.OutputStream;

public class Request$ResourceLocationType extends OutputStream {
    private final OutputStream destination;

    public Request$ResourceLocationType(OutputStream destination) {
        this.destination = destination;
    }

    @Override
    public void write(int b) throws IOException {
        destination.write(b);
    }

    @Override
    public void write(byte[] data, int offset, int length) throws IOException {
        destination.write(data, offset, length);
    }

    @Override
    public void close() throws IOException {
        destination.close();
    }
}
