/*
 * Implements NetflixSdk on top of NetflixPlatform: the constructor sets up crash reporting,
 * optional log disabling from manifest metadata, logging, the platform and an EventManager.
 * checkUserAuth starts platform initialization with a callback; on success onUserAgentInitialized
 * stores the UserAgent and GameSessionAgent, then doAuthCheck runs one of two NoConnectionError
 * delegates, whose AuthCheckListener calls extractData. extractData rebuilds sdkState from the
 * UserAgent and the previous state and dispatches onUserStateChange to every registered handler. A
 * UserStatusListener, added once, also calls extractData on logout and profile change. Because of
 * this order, doAuthCheck and extractData only work after the platform callback has delivered a
 * UserAgent.
 */
package com.netflix.nfgsdk.internal

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.common.CrashReporterConfig
import com.netflix.android.api.events.NetflixSdkEventHandler
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.android.api.msg.NetflixMessaging
import com.netflix.android.api.netflixsdk.Locale
import com.netflix.android.api.netflixsdk.NetflixSdk
import com.netflix.android.api.netflixsdk.NetflixSdkState
import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.stats.Stats
import com.netflix.cl.Logger
import com.netflix.cl.model.context.game.GameTextLocale
import com.netflix.cl.model.event.discrete.game.PlayerStateRequested
import com.netflix.games.events.InGameEvent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.service.valueOf
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.nfgsdk.internal.j.GameSessionAgent
import org.json.JSONObject

class Request(gameAppContext: GameAppContext) : NetflixSdk {
    /**
     * Supplies the application context, package name and the valueOf() host used for menus and
     * init-failure reporting.
     */
    val gameAppContext: GameAppContext =
        gameAppContext
    /**
     * Holds every handler from addEventHandler; it is the only place extractData sends new user
     * state.
     */
    private val eventDispatcher: EventManager
    val netflixPlatform: NetflixPlatform
    /**
     * Stays null until onUserAgentInitialized, so doAuthCheck throws NullPointerException if
     * called earlier.
     */
    private var gameSession: GameSessionAgent? = null
    /**
     * Null until the platform callback runs; extractData rejects a null value with
     * IllegalArgumentException, and the menu calls pass it through even when null.
     */
    private var userAgent: UserAgent? = null
    /**
     * Ensures the initial state build and the UserStatusListener registration happen only once,
     * even when checkUserAuth is called repeatedly.
     */
    private var isFirstInit = true
    /**
     * Starts as NetflixSdkState(null, null); each rebuild passes the previous value into
     * buildSdkState.
     */
    private var sdkState: NetflixSdkState

    /**
     * The empty result is what the constructor logs as the version.
     */
    override fun getSdkVersion(): String = ""

    /**
     * Read from gameAppContext on each access rather than stored.
     */
    private val applicationContext: Context
        get() = gameAppContext.ParseError()

    private fun registerTestEventHandler() {
        // Forwards SDK events to the automation test harness
        val handler: NetflixSdkEventHandler = object : NetflixSdkEventHandler {
            // The state is serialized through toJson, so a JSON failure sends a null payload
            // instead of throwing.
            override fun onUserStateChange(sdkState: NetflixSdkState) {
                Log.NetworkError("", "automation test handler received onUserStateChange")
                com.netflix.nfgsdk.internal.d.ParseError.logEvent(
                    applicationContext,
                    "onUserStateChange", toJson(sdkState)
                )
            }

            override fun onNetflixUiVisible() {
                Log.NetworkError("", "automation test handler received onNetflixUiVisible")
                com.netflix.nfgsdk.internal.d.ParseError.logEvent(
                    applicationContext,
                    "onNetflixUiVisible", null
                )
            }

            override fun onNetflixUiHidden() {
                Log.NetworkError("", "automation test handler received onNetflixUiHidden")
                com.netflix.nfgsdk.internal.d.ParseError.logEvent(
                    applicationContext,
                    "onNetflixUiHidden", null
                )
            }
        }
        Log.NetworkError("", "register testEventHandler")
        addEventHandler(handler)
    }

    /**
     * Requires userAgent, gameSession and a non-null listener; any of them being null throws here
     * before a delegate is built.
     */
    fun doAuthCheck(listener: NoConnectionError.AuthCallback?) {
        val context: Context = applicationContext
        val appContext = gameAppContext
        val platform = netflixPlatform
        val agent = userAgent!!
        val session = gameSession!!
        // util.values.NoConnectionError(context) decides between the two delegates; both receive
        // the same five arguments and are driven only through checkUserAuth.
        val delegate: NoConnectionError =
            if (com.netflix.mediaclient.util.values.NoConnectionError(context)) {
                values(context, appContext, platform, agent, session)
            } else {
                ServerError(context, appContext, platform, agent, session)
            }
        delegate.checkUserAuth(listener!!)
    }

    /**
     * Each call builds a new object bound to this Request; GameSdkComponents keeps the first one,
     * so repeated calls there do not create more.
     */
    fun leaderboards(): Leaderboards {
        return com.netflix.nfgsdk.internal.leaderboard.AuthFailureError(
            com.netflix.nfgsdk.internal.leaderboard.e.NetworkError,
            this
        )
    }

    fun stats(): Stats {
        return com.netflix.nfgsdk.internal.stats.AuthFailureError(
            com.netflix.nfgsdk.internal.stats.a.StatsLoggers.Default,
            this
        )
    }

    fun cloudSave(): CloudSave {
        return com.netflix.nfgsdk.internal.cloudsave.AuthFailureError(
            com.netflix.nfgsdk.internal.cloudsave.b.CloudSaveLogs.Companion,
            this
        )
    }

    fun playerIdentity(): NetflixPlayerIdentity {
        return com.netflix.nfgsdk.internal.playeridentity.ParseError(this)
    }

    fun netflixMessaging(): NetflixMessaging {
        // The messaging object takes its service from the same singleton that supplies
        // netflixPlatform in the constructor.
        val platformComponent = com.netflix.d.AuthFailureError.getInstance(applicationContext).service
        return com.netflix.nfgsdk.internal.h.NoConnectionError(
            this@Request,
            platformComponent,
            com.netflix.msl.io.ParseError
        )
    }

    private val gameSessionValue: String?
        private get() {
            // Null before the first successful platform callback, so the first checkUserAuth logs
            // and sends a null session value.
            return if (gameSession == null) null else gameSession!!.TimeoutError()
        }

    /**
     * Property initializers and this block run in textual order, so gameAppContext is already set
     * when applicationContext is read here.
     */
    init {
        val crashReporter = com.netflix.mediaclient.service.e.ParseError.NetworkError()
        crashReporter.ParseError(gameAppContext.ParseError(), gameAppContext.values())
        // If the package cannot be found, the catch block makes the same two calls as a true
        // ngpDisableLogs flag.
        try {
            val bundle = gameAppContext.ParseError().packageManager.getApplicationInfo(
                gameAppContext.JSONException(),
                PackageManager.GET_META_DATA
            ).metaData
            // The flag defaults to false, so a missing bundle or key leaves logging untouched.
            if (null != bundle && bundle.getBoolean("com.netflix.nfgsdk.ngpDisableLogs", false)) {
                Log.ParseError()
                com.netflix.mediaclient.util.JSONException.`Request$ResourceLocationType`()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            Log.ParseError()
            com.netflix.mediaclient.util.JSONException.`Request$ResourceLocationType`()
        }
        Log.ParseError("", "" + getSdkVersion())
        Log.NetworkError("", "Logging test preferences at NetflixSdkImpl constructor()")
        JSONException.noConnectionError.logPreferences(applicationContext)
        // The same JSONException.AuthFailureError flag also gates registerTestEventHandler and is
        // passed to setupLogging.
        if (com.netflix.mediaclient.util.JSONException.AuthFailureError) {
            JSONException.noConnectionError.applyAll(applicationContext)
        }
        setupLogging(applicationContext)
        netflixPlatform =
            com.netflix.d.AuthFailureError.getInstance(applicationContext)
                .delegate
                .netflixPlatform
        // Must follow the netflixPlatform assignment because the manager is built from it.
        eventDispatcher = EventManager(netflixPlatform)
        sdkState = NetflixSdkState(null, null)
        // Runs after eventDispatcher exists, since registerTestEventHandler goes through
        // addEventHandler.
        if (com.netflix.mediaclient.util.JSONException.AuthFailureError) {
            registerTestEventHandler()
        }
        Log.NetworkError("", "NetflixSdkImpl constructor done")
    }

    /**
     * Logs PlayerStateRequested, then registers the callback object with netflixPlatform before
     * calling netflixPlatform.JSONException(); results arrive only through that callback.
     */
    override fun checkUserAuth(activity: Activity) {
        Log.ParseError("", "checkUserAuth " + gameSessionValue)
        Logger.INSTANCE.logEvent(PlayerStateRequested(gameSessionValue))
        NetflixActivityStateManager.INSTANCE.onCheckUserAuth(activity)
        netflixPlatform.ParseError().JSONException()
            .ParseError(activity)
        val of: valueOf = object : valueOf {
            // On failure the status goes to the host's onSdkInitFailed and no user state is
            // dispatched.
            override fun ParseError(status: Status) {
                Log.ParseError("", "onInitializationFailed")
                gameAppContext.valueOf().onSdkInitFailed(status)
            }

            override fun NoConnectionError(userAgent: UserAgent) {
                Log.ParseError("", "onInitialized")
                // Stores the agent and session before the destroyed check, so they are kept even
                // when the auth check is abandoned.
                onUserAgentInitialized(userAgent)
                // bail early if we've been destroyed
                if (com.netflix.mediaclient.service.values.AuthFailureError(activity)) {
                    Log.NetworkError(
                        "",
                        "doAuthCheck:: abort, activity " + activity.toString() + " destroyed..."
                    )
                    return
                }
                // The listener forwards to extractData only for an accepted status code; the deep
                // link from the activity's intent is logged after the check has been started.
                doAuthCheck(AuthCheckListener(this@Request))
                com.netflix.nfgsdk.internal.NetworkError.logDeepLink(activity.intent)
            }
        }
        netflixPlatform.NoConnectionError(of)
        netflixPlatform.JSONException()
    }

    override fun leaveBreadcrumb(message: String) {
        // Forwards to the crash reporter singleton that the constructor configured.
        com.netflix.mediaclient.service.e.ParseError.NetworkError().NoConnectionError(message)
    }

    override fun logHandledException(throwable: Throwable) {
        // Sent to the crash reporter and also to the logging layer.
        com.netflix.mediaclient.service.e.ParseError.NetworkError().NoConnectionError(throwable)
        com.netflix.mediaclient.service.logging.values.AuthFailureError(throwable)
    }

    override fun getCrashReporterConfig(): CrashReporterConfig? {
        val instance = com.netflix.mediaclient.service.e.ParseError.NetworkError()
        return instance.JSONException(applicationContext)
    }

    override fun sendCLEvent(clTypeName: String, eventDataJson: String) {
        try {
            // An IllegalArgumentException from building or logging the event is caught and logged,
            // so a bad type name or JSON never reaches the caller; the success log runs only if
            // logging succeeded.
            Logger.INSTANCE.logEvent(
                com.netflix.nfgsdk.internal.f.ParseError.create(
                    clTypeName,
                    eventDataJson
                )
            )
            Log.ParseError(
                "",
                "sendCLEvent " + clTypeName + " json : " + eventDataJson
            )
        } catch (e: IllegalArgumentException) {
            Log.NoConnectionError("", e.message!!)
        }
    }

    override fun logInGameEvent(inGameEvent: InGameEvent) {
        try {
            // Same handling as sendCLEvent: conversion errors are logged and swallowed.
            Logger.INSTANCE.logEvent(
                com.netflix.nfgsdk.internal.f.ParseError.fromEvent(inGameEvent)
            )
            Log.ParseError(
                "",
                "logInGameEvent " + inGameEvent.name + " class: " + inGameEvent
            )
        } catch (e: IllegalArgumentException) {
            Log.NoConnectionError("", e.message!!)
        }
    }

    private fun onUserAgentInitialized(agent: UserAgent) {
        userAgent = agent
        // Replaced on every successful callback, so the newest session is the one doAuthCheck and
        // gameSessionValue use.
        gameSession = netflixPlatform.ParseError().AuthFailureError(
            GameSessionAgent::class.java
        )
        if (isFirstInit) {
            isFirstInit = false
            // The first state is built here without dispatching; handlers first hear of it through
            // extractData.
            sdkState = com.netflix.nfgsdk.internal.NetworkError.buildSdkState(agent, sdkState)
            agent.addListener(createUserStatusListener())
        }
    }

    override fun showNetflixAccessButton(activity: Activity) {
        Log.ParseError("", "showNetflixAccessButton activity=$activity")
        // Delegates to showNetflixMenu with location 2.
        showNetflixMenu(activity, 2)
    }

    override fun hideNetflixAccessButton(activity: Activity) {
        Log.ParseError("", "hideNetflixAccessButton activity=$activity")
        hideNetflixMenu(activity)
    }

    override fun showNetflixMenu(activity: Activity, location: Int) {
        Log.ParseError(
            "",
            "showNetflixUi activity=" + activity + " location=" + location
        )
        // Both show and hide pass the activity to NetflixActivityStateManager before touching the
        // menu host.
        NetflixActivityStateManager.INSTANCE.onCheckUserAuth(activity)
        gameAppContext.valueOf()
            .createMenuView(userAgent, activity, location)
    }

    override fun hideNetflixMenu(activity: Activity) {
        Log.ParseError("", "hideNetflixMenu activity=$activity")
        NetflixActivityStateManager.INSTANCE
            .onCheckUserAuth(activity)
        gameAppContext.valueOf()
            .hideNetflixMenu()
    }

    fun addEventHandler(handler: NetflixSdkEventHandler) {
        eventDispatcher.addHandler(handler)
    }

    override fun setLocale(locale: Locale?) {
        Log.ParseError(
            "",
            "setLocale " + if (locale == null) "null" else locale.language
        )
        // A null locale clears the text locale context to an empty string instead of skipping the
        // call.
        Logger.INSTANCE.addContext(
            GameTextLocale(
                if (locale == null) "" else formatLocale(
                    locale
                )
            )
        )
    }

    // Joins the non-null language, country and variant with "_"
    private fun formatLocale(locale: Locale): String {
        // Example: language "en", country "US", variant null gives "en_US"; only a variant "x"
        // gives "x" with no leading separator.
        val builder = StringBuilder()
        // Tracks whether anything has been appended yet, so a separator is added only between
        // parts.
        var needsSeparator = false
        val language = locale.language
        if (language != null) {
            builder.append(language)
            needsSeparator = true
        }
        val country = locale.country
        if (country != null) {
            if (needsSeparator) {
                builder.append("_")
            }
            builder.append(country)
            needsSeparator = true
        }
        val variant = locale.variant
        if (variant != null) {
            if (needsSeparator) {
                builder.append("_")
            }
            builder.append(variant)
        }
        return builder.toString()
    }

    private fun createUserStatusListener(): UserStatusListener {
        return object : UserStatusListener {
            /**
             * Login needs no action; state updates come from logout and profile changes.
             */
            override fun onLogin() {}
            override fun onLogout(logoutReason: UserAgent.LogoutReason) {
                try {
                    gameAppContext.valueOf()
                        .hideNetflixMenu()
                } catch (throwable: Throwable) {
                    Log.ParseError(
                        "",
                        throwable,
                        "Failed hideNetflixMenu!"
                    )
                }
                // An MSL logout is dropped when the platform check returns false, so no
                // onUserStateChange is sent for it.
                if (logoutReason == UserAgent.LogoutReason.MSL
                    && !netflixPlatform.ParseError().NoConnectionError()
                        .ParseError()
                ) {
                    Log.ParseError(
                        "",
                        "onLogout not sending logoutReason=$logoutReason"
                    )
                    return
                }
                extractData("OnLogout $logoutReason")
            }

            override fun onProfileChange(success: Boolean) {
                // A failed profile change sends nothing; on success the state goes out first, then
                // the session, if one exists, receives JSONException(null).
                if (success) {
                    extractData("onProfileChange")
                    val session = gameSession
                    session?.JSONException(null)
                }
            }
        }
    }

    /**
     * Called by AuthCheckListener, logout and profile change; each call rebuilds sdkState from the
     * current UserAgent and the previous state, then dispatches it to every handler.
     */
    internal fun extractData(reason: String?) {
        Log.ParseError("", "onSdkReady send onUserStateChange - reason=$reason")
        if (userAgent == null) {
            throw IllegalArgumentException("You should never call this before userAgent init")
        }
        sdkState = com.netflix.nfgsdk.internal.NetworkError.buildSdkState(userAgent!!, sdkState)
        eventDispatcher.onUserStateChange(sdkState)
    }

    companion object {
        /**
         * Returns null if putting a value fails, which the test handler passes on as a null
         * payload.
         */
        private fun toJson(state: NetflixSdkState): JSONObject? {
            return try {
                val json = JSONObject()
                json.put("currentProfile", state.currentProfile)
                json.put("previousProfile", state.previousProfile)
                json
            } catch (e: org.json.JSONException) {
                null
            }
        }

        /**
         * Builds the context-backed logger and hands it to the logging layer together with the
         * same flag that enables test preferences.
         */
        private fun setupLogging(context: Context) {
            val logger: com.netflix.mediaclient.service.logging.e.NoConnectionError =
                com.netflix.mediaclient.service.logging.e.NetworkError(context)
            com.netflix.mediaclient.service.logging.values.NetworkError(
                com.netflix.mediaclient.util.JSONException.AuthFailureError,
                logger
            )
        }
    }
}
