package com.netflix.nfgsdk.internal.j;

import com.netflix.mediaclient.android.app.Status;

/**
 * Callback for the result of a game access check.
 */
public interface GameAccessCallback {
    /**
     * Failed to check game access
     */
    void onCheckGameAccessError(Status status);

    /**
     * Game access is successfully retrieved.
     */
    void onCheckGameAccessSuccess(com.netflix.mediaclient.service.webclient.model.leafs.game.EntitlementAccount error);

}
