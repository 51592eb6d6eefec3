/*
 * Fans out each hook of BaseRequestCallback to registered filters. For the before, success, error
 * and header hooks alike, it walks FILTERS in list order and forwards the same arguments to the
 * callback of every filter whose matches(request) is true. One event can therefore reach several
 * callbacks or none. FILTERS is static, so all instances share one list. Because it is a
 * CopyOnWriteArrayList, each loop iterates a snapshot, and filters added or removed while a hook
 * runs only take effect from the next event.
 */
package com.netflix.mediaclient.service.d;

import android.content.Context;

import com.netflix.android.volley.Request;
import com.netflix.android.volley.VolleyError;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FilteredRequestCallback extends BaseRequestCallback {
    private static final List<Filter> FILTERS = new CopyOnWriteArrayList<>();

    /**
     * Pairs the callback that receives forwarded hooks with the request classes it wants to see.
     */
    static class Filter {
        private valueOf callback;
        private List<Class> requestTypes;

        Filter() {
        }

        public boolean matches(Request<?> request) {
            List<Class> list = this.requestTypes;
            // Without configured request types the filter matches every request.
            if (list == null || list.isEmpty()) {
                return true;
            }
            Iterator<Class> it = this.requestTypes.iterator();
            while (it.hasNext()) {
                // isInstance also accepts subclasses, so a request whose class extends a listed
                // type matches. The first matching type ends the search.
                if (it.next().isInstance(request)) {
                    return true;
                }
            }
            return false;
        }
    }

    public FilteredRequestCallback(Context context, com.netflix.android.volley.e.AuthFailureError requestQueue) {
        super(context, requestQueue);
    }

    @Override
    public final void NoConnectionError(Request<?> request) {
        // Matching filters are called one after another. An exception thrown by one callback ends
        // the loop, so later filters miss that event.
        for (Filter filter : FILTERS) {
            if (filter.matches(request)) {
                filter.callback.NoConnectionError(request);
            }
        }
    }

    @Override
    public final void ParseError(Request<?> request, com.netflix.msl.client.j.NetworkResponse response) {
        for (Filter filter : FILTERS) {
            if (filter.matches(request)) {
                filter.callback.ParseError(request, response);
            }
        }
    }

    @Override
    public final void NetworkError(Request<?> request, VolleyError volleyError) {
        for (Filter filter : FILTERS) {
            if (filter.matches(request)) {
                filter.callback.NetworkError(request, volleyError);
            }
        }
    }

    @Override
    public final void JSONException(Request<?> request, Map<String, String> map) {
        for (Filter filter : FILTERS) {
            if (filter.matches(request)) {
                filter.callback.JSONException(request, map);
            }
        }
    }
}
