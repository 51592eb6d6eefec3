/*
 * Fans out SDK events (user state change, Netflix UI shown or hidden) to a set of handlers and
 * logs analytics along the way. The constructor waits for the GameSessionAgent. Once it is ready,
 * the agent is stored as the session and added as a handler, the background listener is registered
 * with the platform, and UI visibility changes are routed to the visible and hidden methods. The
 * session field is shared by the listeners and the event methods and is null before readiness or
 * after failure, so every use checks it. A visible event opens a logger session, and the next
 * hidden event ends it.
 */
package com.netflix.nfgsdk.internal;

import com.netflix.android.api.events.NetflixSdkEventHandler;
import com.netflix.android.api.netflixsdk.NetflixSdkState;
import com.netflix.cl.Logger;
import com.netflix.cl.model.AppView;
import com.netflix.cl.model.event.discrete.game.PlayerStateEvent;
import com.netflix.cl.model.event.session.NavigationLevel;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.service.AgentReadyListener;
import com.netflix.mediaclient.service.NetflixPlatform;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.ui.UiVisibilityManager;
import com.netflix.mediaclient.util.removeContext;
import com.netflix.nfgsdk.internal.j.GameSessionAgent;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class EventManager implements NetflixSdkEventHandler {
    /**
     * Forwards two platform callbacks to the session; it is kept in a field so that this one
     * instance is registered.
     */
    private final com.netflix.mediaclient.android.app.NetworkError.NetworkError_2 backgroundListener;
    private GameSessionAgent session;
    /**
     * A concurrent key set lets the ready callback add handlers while event methods iterate,
     * without a ConcurrentModificationException, and adding the same handler twice keeps one
     * entry.
     */
    private final Set<NetflixSdkEventHandler> handlers = ConcurrentHashMap.newKeySet();
    /**
     * Null whenever no logger UI session is open.
     */
    private Long uiSessionId = null;
    /**
     * Stored once so that the same listener object is the one registered with UiVisibilityManager.
     */
    private final UiVisibilityManager.UiVisibilityListener uiVisibilityListener =
            this::onUiVisibilityChange;

    public EventManager(final NetflixPlatform platform) {
        backgroundListener = new com.netflix.mediaclient.android.app.NetworkError.NetworkError_2() {
            @Override
            public void NetworkError(com.netflix.mediaclient.android.app.NetworkError source) {
                // The callback can arrive before the agent is ready or after onFailed, when
                // session is null, so it is then ignored.
                if (session != null) {
                    session.Request$ResourceLocationType();
                }
            }

            @Override
            public void ParseError(com.netflix.mediaclient.android.app.NetworkError source) {
                Log.NetworkError("nf_eventMgr", "onBackground:: received");
                if (session != null) {
                    Log.NetworkError("nf_eventMgr", "onBackground:: received and passed to session!");
                    session.ServerError();
                } else {
                    Log.JSONException("nf_eventMgr", "onBackground:: received, session missing!");
                }
            }
        };

        NetflixPlatformProvider.INSTANCE.registerAgentReadyListener(
                GameSessionAgent.class,
                new AgentReadyListener() {
                    @Override
                    public void onReady(Agent agent) {
                        bindSession((GameSessionAgent) agent);
                    }

                    @Override
                    public void onFailed() {
                        // Only the field is cleared; an agent already added to handlers stays in
                        // the set.
                        session = null;
                    }

                    public void bindSession(GameSessionAgent s) {
                        session = s;
                        // From here on, the session itself receives every event this class
                        // forwards.
                        addHandler(session);
                        platform.ParseError().JSONException().NoConnectionError(backgroundListener);
                        UiVisibilityManager.INSTANCE.registerUiVisibilityChangeListener(uiVisibilityListener);
                    }
                });
    }

    private void onUiVisibilityChange(boolean uiVisible) {
        Log.ParseError("nf_eventMgr", "onNetflixUiVisibilityChange %b", uiVisible);
        if (uiVisible) {
            onNetflixUiVisible();
        } else {
            onNetflixUiHidden();
        }
    }

    @Override
    public final void onUserStateChange(NetflixSdkState netflixSdkState) {
        removeContext.NetworkError();

        Log.NetworkError("nf_eventMgr", "sending onUserStateChange.");

        // With no session bound, the logged event carries a null session id.
        String sessionId = session != null ? session.TimeoutError() : null;
        // A null currentProfile or previousProfile gives a null player id, so the event is still
        // logged with the missing side left empty.
        String userPlayerId = netflixSdkState.currentProfile != null ? netflixSdkState.currentProfile.playerId : null;
        String oldUserPlayerId = netflixSdkState.previousProfile != null ? netflixSdkState.previousProfile.playerId : null;


        // The analytics event is logged before any handler is notified.
        Logger.INSTANCE.logEvent(new PlayerStateEvent(userPlayerId, oldUserPlayerId, sessionId));

        for (NetflixSdkEventHandler handler : handlers) {
            handler.onUserStateChange(netflixSdkState);
        }
    }

    @Override
    public final void onNetflixUiVisible() {
        removeContext.NetworkError();

        Log.NetworkError("nf_eventMgr", "sending onNetflixUiVisible.");

        // A second visible call before a hidden one replaces the stored id with the new session's.
        uiSessionId = Logger.INSTANCE.startSession(new NavigationLevel(AppView.ngdpUi, null));

        for (NetflixSdkEventHandler handler : handlers) {
            handler.onNetflixUiVisible();
        }
    }

    @Override
    public final void onNetflixUiHidden() {
        removeContext.NetworkError();

        Log.NetworkError("nf_eventMgr", "sending onNetflixUiHidden.");

        // A hidden event with no open session ends nothing, and clearing the id makes a repeated
        // hidden call a no-op for the logger.
        if (uiSessionId != null) {
            Logger.INSTANCE.endSession(uiSessionId);
            uiSessionId = null;
        }

        for (NetflixSdkEventHandler handler : handlers) {
            handler.onNetflixUiHidden();
        }
    }

    public final void addHandler(NetflixSdkEventHandler handler) {
        // Set semantics make re-adding the same handler harmless: it is still notified once per
        // event.
        handlers.add(handler);
    }
}
