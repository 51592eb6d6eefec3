// Stand-in for the device's MediaDrm wrapper as the plain factory returns it; no caller uses its members.
package com.netflix.mediaclient.e;

public interface AuthFailureError extends com.netflix.mediaclient.e.e.NoConnectionError {
}
