// Stand-in for the MSL library's app-ID info: the app id and its key version.
package com.netflix.msl.j;

public final class NetworkError {
    private final String id;
    private final int version;

    public NetworkError(String id, int version) {
        this.id = id;
        this.version = version;
    }

    public String ParseError() {
        return id;
    }

    public int AuthFailureError() {
        return version;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof NetworkError && ((NetworkError) obj).id.equals(id) && ((NetworkError) obj).version == version;
    }

    @Override
    public int hashCode() {
        return id.hashCode() ^ version;
    }
}
