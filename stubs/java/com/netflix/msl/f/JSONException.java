// Stand-in for the MSL library's EntityAuthenticationUtils: the check that an identity may use a scheme.
package com.netflix.msl.f;

import com.netflix.msl.MslEntityAuthException;

public interface JSONException {
    void NoConnectionError(String identity, com.netflix.msl.d.values scheme) throws MslEntityAuthException;
}
