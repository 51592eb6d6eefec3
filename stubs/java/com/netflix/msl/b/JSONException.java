// Stand-in for the MSL library's ErrorHeader: the internal code, message and response code of a peer's error.
package com.netflix.msl.b;

public class JSONException {
    private final int internalCode;
    private final String message;
    private final com.netflix.msl.NetworkError.JSONException responseCode;

    public JSONException(int internalCode, String message, com.netflix.msl.NetworkError.JSONException responseCode) {
        this.internalCode = internalCode;
        this.message = message;
        this.responseCode = responseCode;
    }

    public int NetworkError() {
        return internalCode;
    }

    public String values() {
        return message;
    }

    public com.netflix.msl.NetworkError.JSONException AuthFailureError() {
        return responseCode;
    }
}
