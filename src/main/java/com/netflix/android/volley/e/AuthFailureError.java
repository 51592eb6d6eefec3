/*
 * Declares one operation that performs a Volley request with additional headers and returns the
 * raw HTTP response.
 */
package com.netflix.android.volley.e;

import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpResponse;

public interface AuthFailureError {
	public HttpResponse performRequest(com.netflix.android.volley.Request<?> request, Map<String, String> additionalHeaders) throws IOException, com.netflix.android.volley.AuthFailureError;
}
