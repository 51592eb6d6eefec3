// Stand-in for the MSL library's holder of the error-header response codes its callers name.
package com.netflix.msl;

public final class NetworkError {
    public enum JSONException {
        USERDATA_REAUTH,
        SSOTOKEN_REJECTED;

        public int JSONException() {
            return ordinal();
        }
    }
}
