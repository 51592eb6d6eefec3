package com.netflix.nfgsdk.internal.j;

import android.os.Handler;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.game.EngagementState;
import com.netflix.cl.model.event.discrete.AppHeartbeat;
import com.netflix.cl.model.event.discrete.game.AppStateChanged;
import com.netflix.cl.model.game.AppStateType;
import com.netflix.cl.model.game.EngagementType;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.msl.client.error.GameSessionTracker;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This class tracks sign in/out, app state and Netflix UI visibility to determine when to report
 * gameplay start and stop, and sends app heartbeats while in the foreground.
 */
public final class GameStateLogger {
    //Heartbeat interval in milliseconds:
    private static long heartbeatIntervalMs = TimeUnit.SECONDS.toMillis(60);

    /**
     * listener To invoke listener's method when gameplay start and gameplay stop have to be reported,
     * respectively
     */
    private final GameSessionTracker sessionListener;

    private final Handler handler;
    /**
     * A single Runnable instance is used so that removeCallbacks can cancel a pending heartbeat.
     */
    private final Runnable heartbeatRunnable = this::sendHeartbeat;
    private boolean inForeground;
    private com.netflix.mediaclient.android.app.NetworkError appState;

    // User signed-in or not?
    private boolean profileActivated;

    private UserAgent userAgent;

    private com.netflix.nfgsdk.b.AuthFailureError uiEvents;

    private boolean netflixUiOnTop;

    private AtomicBoolean gameUiOnTop = new AtomicBoolean(false);

    /**
     * Guards every start and stop report, so sessionListener never gets two starts or two stops in
     * a row.
     */
    private AtomicBoolean gameInProgress = new AtomicBoolean(false);

    /**
     * Tracks Netflix UI visibility to stop or start gameplay logging.
     */
    private com.netflix.nfgsdk.b.AuthFailureError.JSONException uiEventListener =
            new com.netflix.nfgsdk.b.AuthFailureError.JSONException() {
        @Override
        public void NetworkError() {
            // Profile state is re-read on every event instead of trusting the cached value.
            profileActivated = userAgent.isCurrentProfileActivated();
            // Clearing gameUiOnTop keeps onForeground from restarting gameplay while the Netflix
            // UI covers the game.
            if (gameInProgress.get() && profileActivated) {
                gameUiOnTop.set(false);
                Log.AuthFailureError("nf_gameSession_logging", "%s:: Game stopped for logging purpose...", "onNetflixUiVisible");
                sessionListener.stop();
                gameInProgress.set(false);
            } else {
                Log.AuthFailureError("nf_gameSession_logging", "onNetflixUiVisible:: Netflix UI is already visible: %b",
                        netflixUiOnTop);
            }
            netflixUiOnTop = true;
        }

        @Override
        public void JSONException() {
            profileActivated = userAgent.isCurrentProfileActivated();
            Log.AuthFailureError("nf_gameSession_logging", "onNetflixUiHidden: netflixUiOnTop: %b, gameUiOnTop: %b, " +
                            "profile activate: %b, game in progress: %b", netflixUiOnTop, gameUiOnTop.get(),
                    profileActivated, gameInProgress.get());
            if (netflixUiOnTop) {
                // getAndSet marks the game UI as on top even when no start is reported. A start is
                // reported only on the hide that first brings the game UI back, with an active
                // profile and no game running.
                if (!gameUiOnTop.getAndSet(true) && profileActivated && !gameInProgress.get()) {
                    Log.AuthFailureError("nf_gameSession_logging", "%s:: Game started for logging purpose...", "onNetflixUiHidden");
                    sessionListener.start();
                    gameInProgress.set(true);
                } else {
                    Log.AuthFailureError("nf_gameSession_logging", "onNetflixUiHidden:: Netflix UI was visible AND game UI " +
                                    "was visible. Profile select after login. User signed in: %b, profile activated:%b",
                            userAgent.isUserLoggedIn(), userAgent.isCurrentProfileActivated());
                }
            } else {
                Log.NetworkError("nf_gameSession_logging", "onNetflixUiHidden:: Netflix UI is already hidden");
            }
            // Set in every branch, so repeated hide events are logged and otherwise ignored.
            netflixUiOnTop = false;
        }
    };

    /**
     * Constructs instance, {@code sessionListener} must not be null
     *
     * @param nfApp           application context of current service.
     * @param sessionListener native session listener
     */
    public GameStateLogger(com.netflix.mediaclient.service.ParseError nfApp, GameSessionTracker sessionListener) {
        this.sessionListener = sessionListener;
        // Heartbeats run on the looper taken from nfApp, not on the constructing thread.
        handler = new Handler(nfApp.AuthFailureError().getLooper());

        appState = nfApp.JSONException();
        // We use UI events to determine whether Netflix UI is visible or not.
        uiEvents = nfApp.NoConnectionError();
        uiEvents.NetworkError(uiEventListener);

        userAgent = nfApp.AuthFailureError(UserAgent.class);
        profileActivated = userAgent.isCurrentProfileActivated();
        inForeground = appState.NoConnectionError();
        boolean anyActivity = appState.JSONException() > 0;
        Log.AuthFailureError("nf_gameSession_logging", "User signed in: %b, app in foreground: %b, any activity: %b",
                profileActivated, inForeground, anyActivity);

        // Start is reported at construction only when all three conditions hold. Otherwise it
        // waits for a later foreground, sign-in or UI-hidden event.
        if (profileActivated && inForeground && anyActivity) {
            // Signed in with a foreground activity: treat this as an SDK start.
            Log.NetworkError("nf_gameSession_logging", "SDK started:: Game started for logging purpose");
            gameUiOnTop.set(true);
            Log.AuthFailureError("nf_gameSession_logging", "%s:: Game started for logging purpose...", "reportInitState");
            sessionListener.start();
            gameInProgress.set(true);
        }

        // The first heartbeat is sent at once. sendHeartbeat reschedules only while in the
        // foreground, so a logger created in the background sends nothing more until onForeground.
        handler.post(heartbeatRunnable);
        // game logger can be started either in foreground or background.
        AppStateType initialState = appState.NoConnectionError() ?
                AppStateType.foregrounded : AppStateType.backgrounded;
        Logger.INSTANCE
                .logEvent(new AppStateChanged(sessionListener.currentSessionId(), initialState, AppStateType.none));
    }

    /**
     * Sends heartbeat, which is timed by looper
     */
    private void sendHeartbeat() {
        // Removing any pending post before rescheduling keeps at most one heartbeat queued.
        // Without it, onForeground's post would double the rate.
        handler.removeCallbacks(heartbeatRunnable);
        // heartbeats are only sent while the app is in the foreground
        if (appState.NoConnectionError()) {
            Logger.INSTANCE.logEvent(new AppHeartbeat());
            sessionListener.heartbeat();
            handler.postDelayed(heartbeatRunnable, heartbeatIntervalMs);
        }
    }

    /**
     * Called when the app moves from background to foreground.
     *
     * <p>
     * Reports gameplay start if the game UI is on top, the profile is activated and no game is in
     * progress.
     */
    public final void onForeground() {
        profileActivated = userAgent.isCurrentProfileActivated();
        Log.NetworkError("nf_gameSession_logging", "AppStateChanged:: Changing app state from background to foreground");
        inForeground = true;
        Logger.INSTANCE.addContext(new EngagementState(EngagementType.active));
        Logger.INSTANCE
                .logEvent(new AppStateChanged(sessionListener.currentSessionId(),
                        AppStateType.foregrounded, AppStateType.backgrounded));
        // Restarts the heartbeat chain, which stopped when the app went to the background.
        handler.postDelayed(heartbeatRunnable, heartbeatIntervalMs);

        // Gameplay resumes only if the game UI was on top before backgrounding.
        if (gameUiOnTop.get() && profileActivated && !gameInProgress.get()) {
            Log.AuthFailureError("nf_gameSession_logging", "%s:: Game started for logging purpose...", "onForeground");
            sessionListener.start();
            gameInProgress.set(true);
        }
    }

    /**
     * Called when the app moves from foreground to background.
     *
     * <p>
     * Each time we transition into the background, we report gameplay stop if the game is running
     * and the profile is activated.
     */
    public final void onBackground() {
        profileActivated = userAgent.isCurrentProfileActivated();
        Log.NetworkError("nf_gameSession_logging", "AppStateChanged:: Changing app state from foreground to background");
        inForeground = false;

        // The stop is reported before the state-change event is logged.
        if (profileActivated && gameInProgress.get()) {
            Log.AuthFailureError("nf_gameSession_logging", "%s:: Game stopped for logging purpose...", "onBackground");
            sessionListener.stop();
            gameInProgress.set(false);
        }

        Logger.INSTANCE.addContext(new EngagementState(EngagementType.inactive));
        Logger.INSTANCE
                .logEvent(new AppStateChanged(sessionListener.currentSessionId(),
                        AppStateType.backgrounded, AppStateType.foregrounded));
    }

    /**
     * Called when the user signs in or out; reports gameplay start or stop accordingly.
     */
    public final void updateGameState() {
        // Only a change in profile activation reports anything. Calls with an unchanged state do
        // nothing.
        boolean profileActivateOld = profileActivated;
        profileActivated = userAgent.isCurrentProfileActivated();
        Log.AuthFailureError("nf_gameSession_logging", "User was signed in %b, user is now signed in %b",
                profileActivateOld, profileActivated);

        // Sign-out stops gameplay even if the Netflix UI is visible; sign-in starts it without
        // checking gameUiOnTop.
        if (profileActivateOld && !profileActivated) { // signed_out
            Log.NetworkError("nf_gameSession_logging", "SignedOut use case, report GameplayStop if it is not");
            if (gameInProgress.get()) {
                Log.AuthFailureError("nf_gameSession_logging", "%s:: Game stopped for logging purpose...",
                        "updateGameState:: SignedOut use case");
                sessionListener.stop();
                gameInProgress.set(false);
            }
        } else if (!profileActivateOld && profileActivated) { // signed_in
            Log.NetworkError("nf_gameSession_logging", "SignedIn use case, report GameplayStart if it is not");
            if (!gameInProgress.get()) {
                Log.AuthFailureError("nf_gameSession_logging", "%s:: Game started for logging purpose...",
                        "updateGameState:: SignedIn use case");
                sessionListener.start();
                gameInProgress.set(true);
            }
        }
    }

    /**
     * @return session ID provided by the session listener.
     */
    public final String getSessionId() {
        return sessionListener.currentSessionId();
    }
}
