// Stand-in for the Volley fork's Cache: handed to the dispatchers; this queue keeps no cache.
package com.netflix.android.volley;

public interface JSONException {
}
