/*
 * Listener that values calls with a connection's response headers.
 */
package com.netflix.msl.client.b;

import java.util.List;
import java.util.Map;

public interface ParseError {
    void JSONException(Map<String, List<String>> headers);
}
