/*
 * Wraps one HttpURLConnection as a streaming HTTP exchange behind
 * com.netflix.msl.client.b.NetworkError. The constructor configures the request, the caller writes
 * the body through the output stream, then reads the response through a lazily opened input
 * stream, and finally disconnects. The input stream fetches the response on its first read and
 * keeps either that stream or a failure in shared state, so later reads reuse it. Status 400 and
 * above becomes a ServerError carrying code, body and headers, thrown as an IOException.
 */
package com.netflix.mediaclient.net;

import com.netflix.android.volley.ServerError;
import com.netflix.mediaclient.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class AuthFailureError implements com.netflix.msl.client.b.NetworkError {
    /**
     * Shared with the anonymous stream from ParseError(). It stays null until the first read opens
     * the response, then holds either the body or, after an HTTP error, the already consumed error
     * stream.
     */
    private InputStream inputStream;
    private HttpURLConnection connection;
    private final String url;
    private final Object tag;

    /**
     * Only configures the request: openConnection does not contact the server. Chunked mode with
     * 1024-byte chunks must be set before connecting, so the body is sent as it is written. A null
     * header map adds no headers.
     */
    public AuthFailureError(String url, Map<String, String> headers, Object tag) throws IOException {
        this.url = url;
        this.tag = tag;

        connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setChunkedStreamingMode(1024);
        connection.setDoOutput(true);
        if (headers != null) {
            for (Map.Entry<String,String> entry : headers.entrySet()) {
                connection.addRequestProperty(entry.getKey(), entry.getValue());
            }
        }
    }

    @Override
    public final Map<String,List<String>> NoConnectionError() {
        return connection.getHeaderFields();
    }

    @Override
    public final InputStream ParseError() {
        return new InputStream() {
            private IOException exception;

            public int read() throws IOException {
                openStream();
                return inputStream.read();
            }

            public int read(byte[] b, int off, int len) throws IOException {
                openStream();
                return inputStream.read(b, off, len);
            }

            // Both read overloads route through here, so the response is fetched lazily and at
            // most once.
            private void openStream() throws IOException {
                // Check once for a "sticky" exception.
                if (inputStream == null && exception == null) {
                    try {
                        inputStream = connection.getInputStream();
                        Log.ParseError("nf_SimpleUrlConnectionr", "getInputStream::init: url=%s tag=%s responseCode=%d", url, tag, connection.getResponseCode());
                    } catch (IOException e) {
                        Log.ParseError("nf_SimpleUrlConnectionr", e, "getInputStream::init: failed, url=%s tag=%s responseCode=%d", url, tag, connection.getResponseCode());
                        // For status 400 or above, the error body and headers are read in full and
                        // packed into a ServerError. Callers then get them through a
                        // WrappedVolleyIOException instead of the bare IOException.
                        if (connection.getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST) {
                            int responseCode = connection.getResponseCode();
                            Map<String,String> headers = new TreeMap<String,String>();
                            com.netflix.msl.client.j.NetworkResponse networkResponse;
                            inputStream = connection.getErrorStream();
                            // With no error body, the ServerError carries a null body and an empty
                            // header map.
                            if (inputStream == null) {
                                networkResponse = new com.netflix.msl.client.j.NetworkResponse(responseCode, null, headers, false);
                            } else {
                                ByteArrayOutputStream out = new ByteArrayOutputStream();
                                byte[] buffer = new byte[1024];
                                int len;
                                while ((len = inputStream.read(buffer, 0, buffer.length)) != -1) {
                                    out.write(buffer, 0, len);
                                }
                                out.flush();

                                // Flattens multi-valued headers; since put replaces, only the last
                                // value of a repeated header is kept.
                                for (Map.Entry<String,List<String>> entry : connection.getHeaderFields().entrySet()) {
                                    for (String value: entry.getValue()) {
                                        headers.put(entry.getKey(), value);
                                    }
                                }
                                networkResponse = new com.netflix.msl.client.j.NetworkResponse(responseCode, out.toByteArray(), headers, false);
                            }
                            // Stored before the throw below, so this read and every later read
                            // fail the same way.
                            exception = new WrappedVolleyIOException(new ServerError(networkResponse));
                        } else {
                            this.exception = e;
                        }
                    }
                }
                if (this.exception != null) {
                    throw this.exception;
                }
            }
        };
    }

    @Override
    public final OutputStream JSONException() throws IOException {
        return connection.getOutputStream();
    }

    @Override
    public final void NetworkError() {
        // Ends the exchange; call it after the response has been read.
        connection.disconnect();
    }
}
