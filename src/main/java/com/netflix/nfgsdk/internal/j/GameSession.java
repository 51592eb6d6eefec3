package com.netflix.nfgsdk.internal.j;

import com.netflix.android.api.events.NetflixSdkEventHandler;
import com.netflix.mediaclient.service.Agent;

/**
 * Game session is responsible for managing game session.
 */
public interface GameSession extends NetflixSdkEventHandler, Agent {

    /**
     * Get ID of the active game session.
     */
    String getSessionId();

    /**
     * Is user in foreground?
     */
    boolean isInForeground();

    /**
     * Stops current game.
     */
    void stopGame();

    /**
     * Returns if user is signed in at the moment.
     */
    boolean isSignedIn();

    /**
     * SDK is now in use - bring app to foreground
     */
    void onForeground();

    /**
     * SDK is no longer in use - bring app to background
     */
    void onBackground();

    /**
     * Registers provided callbackListener.
     *
     * @param callbackListener to register
     */
    void registerAccessCallback(GameAccessCallback callbackListener);

}
