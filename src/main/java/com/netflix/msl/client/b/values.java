/*
 * Connection factory for a single URL. Each request opens a new connection, which is recorded so
 * its headers can be found later and all connections can be closed together. NoConnectionError()
 * opens the connection and returns a wrapper whose response stream is created on first use,
 * buffered, and indexed by its hash code. NoConnectionError(int) uses that hash to find the
 * connection, pass its headers to the optional listener and return them. ParseError() closes every
 * connection opened so far. Each collection is locked on itself for every access.
 */
package com.netflix.msl.client.b;

import com.netflix.msl.io.removeContext;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class values implements removeContext {
    /**
     * Every connection opened so far. Entries are added on each NoConnectionError() call and never
     * removed.
     */
    private final List<com.netflix.msl.client.b.NetworkError> connections;
    /**
     * Keyed by the buffered response stream's hash code. An entry appears only after the wrapper's
     * JSONException() is first called.
     */
    private final Map<Integer, com.netflix.msl.client.b.NetworkError> connectionsById;
    private final com.netflix.msl.client.e.values connector;
    private final Map<String, String> headers;
    private final ParseError headerListener;
    private final Object tag;
    private final URL url;
    private final List<Object> annotations;

    public values(com.netflix.msl.client.e.values connector, ParseError headerListener, URL url, List<Object> annotations) {
        // Headers default to null here, and the tag defaults to null in the next constructor.
        this(connector, headerListener, url, null, annotations);
    }

    public values(com.netflix.msl.client.e.values connector, ParseError headerListener, URL url, Map<String, String> headers, List<Object> annotations) {
        this(connector, headerListener, url, headers, null, annotations);
    }

    public values(com.netflix.msl.client.e.values connector, ParseError headerListener, URL url, Map<String, String> headers, Object tag, List<Object> annotations) {
        this.connections = new ArrayList();
        this.connectionsById = new HashMap();
        // A null URL fails at construction rather than when a connection is opened.
        if (url == null) {
            throw new IllegalArgumentException("URL is null!");
        }
        this.connector = connector;
        this.url = url;
        this.headers = headers;
        this.tag = tag;
        this.annotations = annotations;
        this.headerListener = headerListener;
    }

    @Override
    public final void ParseError(int unusedI) {
    }

    @Override
    public final removeContext.NetworkError NoConnectionError() throws IOException {
        // Each call opens a new connection with the same url, headers, tag and annotations.
        // Nothing is shared between calls.
        final com.netflix.msl.client.b.NetworkError connection = this.connector.valueOf().AuthFailureError(this.url.toString(), this.headers, this.tag, this.annotations);
        synchronized (this.connections) {
            this.connections.add(connection);
        }
        return new removeContext.NetworkError() {
            InputStream inputStream = null;

            @Override
            public final InputStream JSONException() throws IOException {
                // The stream is created once and cached, so repeated calls return the same object
                // and the hash registered below stays valid for header lookup.
                if (this.inputStream == null) {
                    this.inputStream = new BufferedInputStream(connection.ParseError());
                    synchronized (values.this.connectionsById) {
                        // The key is the hash of the buffered wrapper, not of the raw connection
                        // stream, so callers must look up the stream returned here.
                        values.this.connectionsById.put(Integer.valueOf(this.inputStream.hashCode()), connection);
                    }
                }
                return this.inputStream;
            }

            @Override
            public final OutputStream NoConnectionError() throws IOException {
                // Not cached: every call asks the connection for its request stream again.
                return connection.JSONException();
            }
        };
    }

    // Looks up the connection by the hash code of the response stream it handed out.
    public final Map<String, List<String>> NoConnectionError(int streamHash) {
        com.netflix.msl.client.b.NetworkError connection;
        synchronized (this.connectionsById) {
            connection = this.connectionsById.get(Integer.valueOf(streamHash));
        }
        // An unknown hash, for example when the response stream was never requested, returns an
        // empty map and does not call the listener.
        if (connection == null) {
            return new HashMap<>();
        }
        Map<String, List<String>> responseHeaders = connection.NoConnectionError();
        // The listener is optional and receives the same map that is returned.
        if (this.headerListener != null) {
            this.headerListener.JSONException(responseHeaders);
        }
        logHeaders(responseHeaders);
        return responseHeaders;
    }

    // Visits every header value without producing output.
    private static void logHeaders(Map<String, List<String>> map) {
        // A null map is skipped.
        if (map != null) {
            for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                List<String> headerValues = entry.getValue();
                for (int i = 0; i < headerValues.size(); i++) {
                    headerValues.get(i);
                }
            }
        }
    }

    /**
     * Connections stay in the list after closing, so calling this again closes them again.
     */
    public final void ParseError() {
        synchronized (this.connections) {
            for (com.netflix.msl.client.b.NetworkError connection : this.connections) {
                connection.NetworkError();
            }
        }
    }

    @Override
    public final String toString() {
        // Headers are not included in this text.
        return "MslUrlHttpURLConnectionImpl{mUrl=" + this.url + ", mTag=" + this.tag + ", mAnnotations=" + this.annotations + '}';
    }
}
