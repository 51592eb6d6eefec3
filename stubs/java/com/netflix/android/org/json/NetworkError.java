// Stand-in for the maker's copy of org.json's JSONArray, handing on to org.json.
package com.netflix.android.org.json;

public class NetworkError extends org.json.JSONArray {
    public NetworkError NetworkError(Object value) {
        put(value);
        return this;
    }

    public int NoConnectionError() {
        return length();
    }

    public Object NoConnectionError(int index) {
        try {
            return get(index);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }
}
