// Stand-in for the MSL library's Url: where a message is sent, opening one connection per message.
package com.netflix.msl.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface removeContext {
    interface NetworkError {
        InputStream JSONException() throws IOException;

        OutputStream NoConnectionError() throws IOException;
    }

    void ParseError(int timeout);

    NetworkError NoConnectionError() throws IOException;
}
