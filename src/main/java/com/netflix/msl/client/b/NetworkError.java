package com.netflix.msl.client.b;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

/**
 * One HTTP connection. The values class closes every one it opened through NetworkError().
 */
public interface NetworkError {
    // Response body stream.
    InputStream ParseError() throws IOException;

    // Request body stream.
    OutputStream JSONException() throws IOException;

    // Response headers.
    Map<String, List<String>> NoConnectionError();

    // Closes the connection.
    void NetworkError();
}
