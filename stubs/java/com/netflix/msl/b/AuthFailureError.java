// Stand-in for the MSL library's message builder, as far as its service tokens go.
package com.netflix.msl.b;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class AuthFailureError {
    private final Set<com.netflix.msl.j.AuthFailureError> serviceTokens = new LinkedHashSet<>();

    /**
     * Hands out the live set; the MSL library's MessageBuilder returns an unmodifiable view.
     */
    public Set<com.netflix.msl.j.AuthFailureError> TimeoutError() {
        return serviceTokens;
    }

    public void NetworkError(String name, boolean masterTokenBound, boolean userIdTokenBound) {
        for (Iterator<com.netflix.msl.j.AuthFailureError> it = serviceTokens.iterator(); it.hasNext(); ) {
            com.netflix.msl.j.AuthFailureError token = it.next();
            if (token.NoConnectionError().equals(name) && token.ServerError() == masterTokenBound && token.Request$ResourceLocationType() == userIdTokenBound) {
                it.remove();
            }
        }
    }
}
