// Stand-in for the MSL library's ServiceToken: a named token, maybe bound to the master and user tokens.
package com.netflix.msl.j;

public class AuthFailureError {
    private final String name;
    private final boolean masterTokenBound;
    private final boolean userIdTokenBound;

    public AuthFailureError(String name, boolean masterTokenBound, boolean userIdTokenBound) {
        this.name = name;
        this.masterTokenBound = masterTokenBound;
        this.userIdTokenBound = userIdTokenBound;
    }

    public String NoConnectionError() {
        return name;
    }

    public boolean ServerError() {
        return masterTokenBound;
    }

    public boolean Request$ResourceLocationType() {
        return userIdTokenBound;
    }
}
