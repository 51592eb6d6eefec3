// Stand-in for the Volley fork's BasicNetwork: runs a request through an HttpStack and reads the response.
package com.netflix.android.volley.e;

import com.netflix.android.volley.Request;
import com.netflix.android.volley.ServerError;
import com.netflix.android.volley.TimeoutError;
import com.netflix.android.volley.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

public class NoConnectionError implements com.netflix.android.volley.send {
    private final AuthFailureError httpStack;

    public NoConnectionError(AuthFailureError httpStack) {
        this.httpStack = httpStack;
    }

    @Override
    public com.netflix.msl.client.j.NetworkResponse AuthFailureError(Request<?> request) throws VolleyError {
        HttpResponse httpResponse;
        try {
            // Sends no cache headers, and any failure throws at once without going through a retry
            // policy, unlike Volley's BasicNetwork.
            httpResponse = httpStack.performRequest(request, new HashMap<String, String>());
        } catch (SocketTimeoutException e) {
            throw new TimeoutError(e);
        } catch (IOException e) {
            throw new com.netflix.android.volley.NoConnectionError(e);
        }
        int statusCode = httpResponse.getStatusLine().getStatusCode();
        Map<String, String> headers = new HashMap<>();
        for (Header header : httpResponse.getAllHeaders()) {
            headers.put(header.getName(), header.getValue());
        }
        ParseError(request, headers);
        byte[] data;
        try {
            data = read(httpResponse.getEntity());
        } catch (IOException e) {
            throw new com.netflix.android.volley.NoConnectionError(e);
        }
        com.netflix.msl.client.j.NetworkResponse response = new com.netflix.msl.client.j.NetworkResponse(statusCode, data, headers, false);
        if (statusCode == 401 || statusCode == 403) {
            throw new com.netflix.android.volley.AuthFailureError(response);
        }
        // Every other status outside 200 to 299, 4xx included, becomes ServerError here; Volley's
        // BasicNetwork gives ClientError for 4xx and answers 304 from the cache.
        if (statusCode < 200 || statusCode > 299) {
            throw new ServerError(response);
        }
        return response;
    }

    public void ParseError(Request request, Map<String, String> headers) {
    }

    private static byte[] read(HttpEntity entity) throws IOException {
        if (entity == null) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = entity.getContent()) {
            if (in != null) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        }
        return out.toByteArray();
    }
}
