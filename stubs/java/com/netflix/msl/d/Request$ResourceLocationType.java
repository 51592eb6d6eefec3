// Stand-in for the MSL library's holder of the app-ID authentication scheme.
package com.netflix.msl.d;

public final class Request$ResourceLocationType {
    public static final com.netflix.msl.d.values values = new com.netflix.msl.d.values("APP_ID");
}
