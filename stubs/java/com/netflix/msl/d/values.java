// Stand-in for the MSL library's EntityAuthenticationScheme: the schemes its callers name.
package com.netflix.msl.d;

public class values {
    public static final values NetworkError = new values("NETWORK_KEY");
    public static final values ParseError = new values("REQUEST_KEY");
    public static final values NoConnectionError = new values("USER_ID");

    private final String name;

    values(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
