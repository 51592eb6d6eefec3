// Stand-in for the maker's copy of org.json's JSONObject, handing on to org.json.
package com.netflix.android.org.json;

import java.util.Iterator;

public class ParseError extends org.json.JSONObject {
    public static final Object JSONException = org.json.JSONObject.NULL;

    public ParseError() {
    }

    public ParseError NetworkError(String key, Object value) {
        try {
            put(key, value);
            return this;
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public Object NetworkError(String key) {
        try {
            return get(key);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public Iterator<String> NetworkError() {
        return keys();
    }
}
