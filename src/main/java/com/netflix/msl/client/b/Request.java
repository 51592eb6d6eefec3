/*
 * Callback that receives a removeContext together with an input stream.
 */
package com.netflix.msl.client.b;

import com.netflix.msl.io.removeContext;

import java.io.InputStream;

public interface Request {
    void AuthFailureError(removeContext response, InputStream inputStream);
}
