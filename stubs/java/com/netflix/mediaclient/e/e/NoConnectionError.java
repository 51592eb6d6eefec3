// Stand-in for the device's MediaDrm wrapper (the type the wrapper factory returns); no caller uses its members.
package com.netflix.mediaclient.e.e;

public interface NoConnectionError {
    interface NetworkError {
    }
}
