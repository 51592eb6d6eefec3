/*
 * Exposes the parts of a single request through seven getters. These cover raw bytes, an input and
 * output stream pair, several parsed objects and a string.
 */
package com.netflix.msl.client.b;

import com.netflix.mediaclient.service.msg.RevokePushConsentResponse;
import com.netflix.mediaclient.service.webclient.model.leafs.game.RenewSSOTokenResponse;

import java.io.InputStream;
import java.io.OutputStream;

public interface valueOf {
    byte[] NoConnectionError();

    RenewSSOTokenResponse JSONException();

    InputStream ParseError();

    OutputStream values();

    com.netflix.msl.client.ParseError AuthFailureError();

    RevokePushConsentResponse NetworkError();

    String Request$ResourceLocationType();
}
