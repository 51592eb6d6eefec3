package com.netflix.nfgsdk.internal;

import android.content.Context;

import com.google.gson.Gson;
import com.netflix.mediaclient.ui.api.SdkUiApi;

/**
 * Gives platform clients one source for a Gson, an Android Context, a string id, the start time
 * and the SDK UI.
 */
public interface PlatformClientContext {
    Gson getGson();
    Context ParseError();

    String values();

    long getStartTimeMillis();

    SdkUiApi valueOf();

}
