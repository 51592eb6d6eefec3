package com.netflix.mediaclient.service;

import android.os.Handler;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

/**
 * What agents reach of the platform: the other agents, the shared store, app state, UI events and
 * the platform's handler. An agent is returned whether it is running or not (agents take their
 * peers when the platform hands them the repository, before any has started); valueOf() tells.
 * Only a class that no agent of the platform is gives null.
 */
public interface ParseError {
    <T> T AuthFailureError(Class<T> agentClass);

    NgpStoreApi ParseError();

    com.netflix.mediaclient.android.app.NetworkError JSONException();

    com.netflix.nfgsdk.b.AuthFailureError NoConnectionError();

    Handler AuthFailureError();
}
