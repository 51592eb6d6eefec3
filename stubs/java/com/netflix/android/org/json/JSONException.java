// Stand-in for the maker's copy of org.json: its unchecked JSONException.
package com.netflix.android.org.json;

public class JSONException extends RuntimeException {
    public JSONException(String message) {
        super(message);
    }

    public JSONException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
