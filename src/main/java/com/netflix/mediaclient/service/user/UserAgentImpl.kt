/*
 * Manages the signed-in user and its profiles. When the agent repository is attached,
 * NetworkError(agentRepository) creates userManager and loginHelper, and eventAdded later creates
 * sSOTokenManager, so both must run before login or logout code touches those fields. Login goes
 * through the SSO flow or the password workflow, and profile changes go through an offline or
 * online switcher. Every logout path passes logoutPrecheck, which claims the logoutInProgress
 * flag. Each path ends in doLogout, which clears session state and then notifies the registered
 * UserStatusListeners.
 */
package com.netflix.mediaclient.service.user

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.SignedOut
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.game.GamesMenuPopupWindow
import com.netflix.mediaclient.util.removeContext
import com.netflix.mediaclient.util.removeExclusiveContext
import com.netflix.mediaclient.util.removeIfExclusiveContext
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The constructor applies !! to clientContext, so passing null throws a NullPointerException
 * before the superclass is built.
 */
class UserAgentImpl(clientContext: PlatformClientContext?, dependencies: List<String>) :
    com.netflix.mediaclient.service.AuthFailureError(clientContext!!, dependencies), UserAgent,
    com.netflix.mediaclient.service.user.b.AuthFailureError {
    /**
     * A one-shot flag: setDeleteUserDataPending sets it, and oneTimeDeleteUserData reads it and
     * clears it.
     */
    private var deleteUserDataPending: Boolean = false
    /**
     * Stays null until NetworkError(agentRepository) runs; the !! uses at AuthFailureError(status)
     * and getNgpLoginConfiguration throw if they run earlier.
     */
    private var loginHelper: valueOf? = null
    /**
     * The lazy agents are looked up from a_() on first use, not at construction; the !! throws if
     * the repository has no such agent at that moment.
     */
    private val loggingAgent: Lazy<com.netflix.mediaclient.service.logging.ParseError> = lazy {
        a_().AuthFailureError(com.netflix.mediaclient.service.logging.ParseError::class.java)!!
    }
    private val mslAgent: Lazy<com.netflix.mediaclient.service.msl.MslAgent> = lazy {
        a_().AuthFailureError(com.netflix.mediaclient.service.msl.MslAgent::class.java)!!
    }
    private val deviceAuthAgent: Lazy<DeviceAuthAgent> = lazy {
        a_().AuthFailureError(DeviceAuthAgent::class.java)!!
    }
    /**
     * Set when a logout is claimed and cleared when it finishes or a login starts; it stops two
     * logouts from running at once.
     */
    private val logoutInProgress: AtomicBoolean = AtomicBoolean(false)
    /**
     * A lateinit field: reading it before eventAdded, including through ssoTokens or the logout
     * methods, throws UninitializedPropertyAccessException.
     */
    private lateinit var sSOTokenManager: TimeoutError
    private lateinit var userManager: Logger
    /**
     * Backed by ConcurrentHashMap, so adding the same listener twice keeps one entry, and threads
     * can add or remove listeners without extra locking.
     */
    private val userStatusListeners: MutableSet<UserStatusListener> = ConcurrentHashMap.newKeySet()

    override fun NetworkError(agentRepository: com.netflix.mediaclient.service.ParseError) {
        // The superclass setup runs first, so a_(), b_() and c_() are usable when userManager and
        // loginHelper are built below.
        super.NetworkError(agentRepository)
        userManager = Logger(NetworkError(), b_(), agentRepository)
        loginHelper = com.netflix.mediaclient.service.user.valueOf(c_(), mslAgent.value)
    }

    public override fun a_(): com.netflix.mediaclient.service.ParseError = super.a_()

    public override fun AuthFailureError(status: Status) {
        Log.NetworkError("nf_userAgent", "Initialization was success: " + status.AuthFailureError())
        JSONException(status)
        // loginHelper runs only when the MSL agent answers false for the current profile GUID.
        if (!mslAgent.value.JSONException(getCurrentProfileGuid())) {
            loginHelper!!.JSONException()
        }
    }

    @Throws(org.json.JSONException::class)
    public override fun eventAdded() {
        // The SSO token manager is built here and not at construction; every logout path later
        // calls it to delete the token.
        sSOTokenManager = TimeoutError(c_(), super.a_())
        com.netflix.mediaclient.a.Request.ResourceLocationType.NoConnectionError(com.netflix.mediaclient.util.SecurePreferences(c_()))
        userManager.NetworkError()
        com.netflix.mediaclient.service.user.b.JSONException.AuthFailureError(a_(), userManager).ParseError(this)
    }

    override fun onGamerAccessTokenRenewed(renewedGamerAccessToken: String?) {
        // The token is stored only when the helper check on it passes and there is a current
        // profile; the updated profile is then written back through userManager.
        if (removeIfExclusiveContext.NoConnectionError(renewedGamerAccessToken)) {
            getCurrentProfile()?.let {
                Log.ParseError("nf_userAgent", "onGamerAccessTokenRenewed updating gamerAccessToken")
                it.setGamerAccessToken(renewedGamerAccessToken)
                userManager.NoConnectionError(it)
            }
        }
    }

    override fun startSsoFlow() {
        val context = c_()
        // The logout-serviced time is stamped with the current millis before the flow starts;
        // loginUser does the same.
        removeExclusiveContext.AuthFailureError(context, "pref_ngp_logout_serviced_time", System.currentTimeMillis())
        removeExclusiveContext.NoConnectionError(context)

        // When this config check returns true, SSO is skipped entirely and the user goes straight
        // to the password UI.
        if (a_().AuthFailureError(com.netflix.mediaclient.service.a.ParseError::class.java)!!.Request()) {
            Log.ParseError("nf_userAgent", "startSsoFlow sso flow disabled.")
            NetworkError().valueOf().showLoginPasswordUi()
            return
        }

        Request(b_(), this, mslAgent.value, a_().ParseError())
            .AuthFailureError { status ->
                Log.NetworkError("nf_userAgent", "onSsoLoginComplete $status")
                // Success opens the profile gate with reason ssoTokenSignIn. The three token codes
                // fall back to the password UI; for example, CONSUME_SSO_TOKEN_INVALID shows the
                // password screen. Any other failure opens the error activity for that status.
                if (status.AuthFailureError()) {
                    NetworkError().valueOf().showProfileGate(ProfileGateReason.ssoTokenSignIn)
                } else if (status.NoConnectionError() == StatusCode.SIGNIN_NO_SSO_TOKEN ||
                    status.NoConnectionError() == StatusCode.CONSUME_SSO_TOKEN_FAILURE ||
                    status.NoConnectionError() == StatusCode.CONSUME_SSO_TOKEN_INVALID
                ) {
                    NetworkError().valueOf().showLoginPasswordUi()
                } else {
                    NetworkError().valueOf().launchErrorActivityForStatus(status)
                }
            }
    }

    override fun performSharedLogoutCheck(callback: UserAgent.SharedLogoutCheckCallback) {
        // When this flag is set, the store is not read and the callback gets false at once;
        // requestSharedLogout checks the same flag.
        if (a_().AuthFailureError(com.netflix.mediaclient.service.a.ParseError::class.java)!!.`Request$ResourceLocationType`()) {
            Log.ParseError("nf_userAgent", "performSharedLogoutCheck:: disabled")
            callback.onSharedLogoutCheckDone(false)
            return
        }

        a_().ParseError().readLogoutStore(object : NgpStoreApi.NetworkError<NgpStoreApi.LogoutStoreBlob>() {
            // A blob counts only when it exists and another package wrote it. A blob whose writer
            // equals this app's package name is rejected, so the app never acts on its own logout.
            override fun isResponseValid(logoutStore: NgpStoreApi.LogoutStoreBlob?): Boolean {
                return logoutStore != null && c_().packageName != logoutStore.writer
            }

            override fun onNgpStoreReadDone(logoutStore: NgpStoreApi.LogoutStoreBlob?) {
                // canSendEvent.NetworkError decides whether the blob is usable, and that boolean,
                // not the blob, goes on to canSendEvent.ParseError with the callback.
                val hasLogoutStore = canSendEvent.NetworkError(c_(), logoutStore)
                if (!hasLogoutStore) {
                    Log.ParseError("nf_userAgent", "${c_().packageName} onNgpStoreReadDone logoutStore is null")
                }
                canSendEvent.ParseError(b_(), hasLogoutStore, callback)
            }
        })
    }

    public override fun loginUser(loginParams: LoginParams, callback: UserAgentCallback) {
        Log.NetworkError("nf_userAgent", "loginUser activateAccByEmailPassword")
        val context = c_()
        removeExclusiveContext.AuthFailureError(context, "pref_ngp_logout_serviced_time", System.currentTimeMillis())
        removeExclusiveContext.NoConnectionError(context)
        // Starting a login clears any logout claim, so a later logout is not refused as already in
        // progress.
        logoutInProgress.set(false)
        values(b_(), this, mslAgent.value).ParseError(loginParams) { status ->
            Log.NetworkError("nf_userAgent", "onPasswordLoginComplete status=$status")
            // The caller's callback gets the result through canSendEvent together with
            // userManager's current value, and the listeners are notified after that.
            canSendEvent.NetworkError(b_(), status, userManager.ParseError(), callback)
            start.AuthFailureError(b_(), userStatusListeners)
        }
    }

    fun setDeleteUserDataPending(deleteDataNeeded: Boolean) {
        deleteUserDataPending = deleteDataNeeded
    }

    public override fun addListener(listener: UserStatusListener) {
        userStatusListeners.add(listener)
    }

    /**
     * Returns the live listener set typed as read-only, not a copy, so later add and remove calls
     * show through it.
     */
    val statusListeners: Set<UserStatusListener>
        get() = userStatusListeners

    val currentUserManager: Logger
        get() = userManager

    val ssoTokens: TimeoutError
        get() = sSOTokenManager

    public override fun removeListener(listener: UserStatusListener) {
        userStatusListeners.remove(listener)
    }

    public override fun oneTimeDeleteUserData(): Boolean {
        // Returns true once per setDeleteUserDataPending(true): after setting it, the first call
        // returns true and the second returns false.
        if (deleteUserDataPending) {
            deleteUserDataPending = false
            return true
        }

        return false
    }

    public override fun getNgpLoginConfiguration(callback: UserAgent.NgpLoginConfigCallback) {
        loginHelper!!.NetworkError(callback)
    }

    public override fun getCurrentAppLanguage(): String {
        val currentProfile = getCurrentProfile()
        // The profile's primary language wins when it passes the helper check; otherwise the
        // device language from the NetworkResponse instance is returned.
        if (currentProfile != null && removeIfExclusiveContext.NoConnectionError(currentProfile.getPrimaryLanguage())) {
            return currentProfile.getPrimaryLanguage()!!
        }
        val deviceLanguage: String = com.netflix.msl.client.j.NetworkResponse.getInstance(c_()).NoConnectionError().AuthFailureError()
        return deviceLanguage
    }

    public override fun getCurrentProfile(): UserProfile? {
        return userManager.NoConnectionError()
    }

    /**
     * This GraphQL client is also handed to the logout requests that both logout paths build.
     */
    override fun NoConnectionError(): com.netflix.nfgsdk.internal.graphql.c.GraphQLClient = mslAgent.value.mslClient.graphQLClient

    public override fun getCurrentProfileGuid(): String? {
        return userManager.NoConnectionError()?.getProfileGuid()
    }

    public override fun getMSLUserCredentialRegistry(): MSLUserCredentialRegistry {
        return userManager.AuthFailureError()
    }

    public override fun getMSLUserCredentialRegistry(profileId: String?): MSLUserCredentialRegistry? {
        val jsonAgent = mslAgent.value
        // Returns null when the helper check on profileId passes or the MSL store does not know
        // the profile. Otherwise it returns a registry whose ParseError gives back profileId
        // itself.
        if (removeIfExclusiveContext.AuthFailureError(profileId)) {
            return null
        }
        if (!jsonAgent.JSONException(profileId)) {
            Log.NoConnectionError("CredentialsHelper", "MSL store does not know for profile %s", profileId)
            return null
        }
        Log.AuthFailureError("CredentialsHelper", "MSL store know for profile %s", profileId)
        return object : MSLUserCredentialRegistry {
            override fun ParseError(): String? = profileId
        }
    }

    public override fun isUserLoggedIn(): Boolean {
        // Every state except NotSignedIn, the only state tested here, counts as logged in.
        return userManager.ServerError() !== UserAgent.UserState.NotSignedIn
    }

    public override fun isCurrentProfileActivated(): Boolean {
        return userManager.send()
    }

    public override fun getUserState(): UserAgent.UserState {
        return userManager.ServerError()
    }

    public override fun AuthFailureError(): String {
        return "user"
    }

    public override fun getAllProfiles(): Array<UserProfile>? {
        // Passes on null when userManager has no profile list; otherwise it copies the list into
        // an array.
        return userManager.valueOf()?.toTypedArray()
    }

    public override fun setPreferredLanguage(language: String?) {
    }

    public override fun selectProfile(profileId: String?, pin: String?, selectProfileCallback: UserAgentCallback?) {
        Log.NetworkError("nf_userAgent", "selectProfile $profileId")
        val b_ = b_()
        val mslProvider = mslAgent.value
        val logAgent = loggingAgent.value
        (if (com.netflix.mediaclient.util.values.AuthFailureError(c_())) {
            OfflineProfileSwitcher(b_, this, mslProvider, logAgent)
        } else {
            com.netflix.mediaclient.service.user.eventAdded(b_, this, mslProvider, logAgent)
        }).NetworkError(profileId, pin, selectProfileCallback)
    }

    public override fun refreshProfiles(callback: UserAgent.RefreshAccountCallback?) {
        Log.NetworkError("nf_userAgent", "refreshProfiles")
        // Passes false as the second argument of the workflow call.
        RefreshAccountWorkflow(this).AuthFailureError(callback, false)
    }

    // Returns true when the logout must not go ahead; the callback has then already been notified.
    @Synchronized
    private fun logoutPrecheck(logoutUserCallback: UserAgentCallback?): Boolean {
        // The checks run in this order so the flag is claimed only when the agent is initialized
        // and a user is signed in; an earlier refusal leaves the flag as it was.
        if (!valueOf()) {
            Log.JSONException("nf_userAgent", "Can't log user out because agent has not been initialized!")
            val status: Status = com.netflix.mediaclient.android.app.Statuses.dumpEvent
            // Reports the refusal as an identity error, giving the status code's numeric value as
            // a string and its name.
            com.netflix.cl.Logger.INSTANCE.logEvent(
                ErrorOccurred(
                    ErrorType.identity,
                    ErrorDetails(
                        status.NoConnectionError().AuthFailureError().toString(),
                        status.NoConnectionError().name, null, null, null
                    )
                )
            )
            logoutUserCallback?.onLogoutComplete(status, null)
            return true
        }
        if (!isUserLoggedIn()) {
            Log.JSONException("nf_userAgent", "User is already signed out")
            val status: Status = com.netflix.mediaclient.android.app.Statuses.ParseError
            logoutUserCallback?.onLogoutComplete(status, null)
            return true
        }
        // getAndSet claims the logout atomically, so only the first caller gets past this point.
        // The flag is cleared again when the backend logout request completes, when an MSL logout
        // finishes locally, or when loginUser starts a new login.
        if (logoutInProgress.getAndSet(true)) {
            Log.JSONException("nf_userAgent", "Logout is in progress... No need to try new one before we complete current request")
            val status: Status = com.netflix.mediaclient.android.app.Statuses.ParseError
            logoutUserCallback?.onLogoutComplete(status, null)
            return true
        }
        return false
    }

    public override fun requestMslLogout() {
        // The SSO token is deleted before the precheck, so it is dropped even if the logout is
        // refused afterwards.
        sSOTokenManager.NoConnectionError("requestMslLogout")
        Log.NetworkError("nf_userAgent", "performMslLogout")
        if (logoutPrecheck(null)) {
            return
        }

        com.netflix.mediaclient.service.ServerError.ParseError(UserAgent.LogoutReason.MSL.JSONException())
        val userSessionId = getMSLUserCredentialRegistry().ParseError()
        val mslUserCredentialRegistry = (userManager.AuthFailureError() as MSLUserCredentialRegistry)
        object : MSLUserCredentialRegistry {
            override fun ParseError(): String? = userSessionId
        }
        // The request is sent with no callback, so nothing else would clear the claim; the flag is
        // therefore cleared right after doLogout.
        com.netflix.mediaclient.service.user.d.AuthFailureError(NoConnectionError(), null).NetworkError()
        Log.NetworkError("nf_userAgent", "Logout is required by backend, not waiting for logout response")
        doLogout(UserAgent.LogoutReason.MSL)
        logoutInProgress.set(false)
    }

    @Synchronized
    public override fun requestNgpAccessLogout(logoutReason: UserAgent.LogoutReason, callback: UserAgentCallback?) {
        performClientLogout(logoutReason, callback)
    }

    @Synchronized
    public override fun requestSharedLogout() {
        // When shared logout is disabled, the request is dropped silently, with no callback.
        if (a_().AuthFailureError(com.netflix.mediaclient.service.a.ParseError::class.java)!!.`Request$ResourceLocationType`()) {
            Log.ParseError("nf_userAgent", "requestSharedLogout disabled")
            return
        }
        performClientLogout(UserAgent.LogoutReason.SharedLogout, null)
    }

    @Synchronized
    public override fun logoutUser(logoutUserCallback: UserAgentCallback?) {
        performClientLogout(UserAgent.LogoutReason.UserInitiated, logoutUserCallback)
    }

    @Synchronized
    private fun performClientLogout(logoutReason: UserAgent.LogoutReason, logoutUserCallback: UserAgentCallback?) {
        Log.NetworkError("nf_userAgent", "logoutUser: logoutReason=$logoutReason")
        // A shared logout keeps the SSO token; every other reason deletes it before the precheck.
        if (logoutReason != UserAgent.LogoutReason.SharedLogout) {
            Log.NetworkError("nf_userAgent", "${d_()} performClientLogout: deleteSsoToken")
            sSOTokenManager.NoConnectionError("performClientLogout")
        }
        if (logoutPrecheck(logoutUserCallback)) {
            return
        }

        com.netflix.mediaclient.service.ServerError.ParseError(logoutReason.JSONException())
        val userSessionId = getMSLUserCredentialRegistry().ParseError()
        val mslUserCredentialRegistry = (userManager.AuthFailureError() as MSLUserCredentialRegistry)
        object : MSLUserCredentialRegistry {
            override fun ParseError(): String? = userSessionId
        }

        // The flag is cleared first, and local data is cleared whether or not the backend accepted
        // the logout. For example, a failed backend response still runs doLogout, and the caller
        // gets the same Statuses.ParseError as on success.
        com.netflix.mediaclient.service.user.d.AuthFailureError(NoConnectionError(), object : com.netflix.mediaclient.service.user.d.AuthFailureError.ParseError {
            override fun onLogoutRequestDone(message: String?, res: Status) {
                logoutInProgress.set(false)
                if (res.AuthFailureError()) {
                    Log.NetworkError("nf_userAgent", "Logout was user initiated and it was successfully registered with backend, clear user data...")
                } else {
                    Log.JSONException("nf_userAgent", "Logout was user initiated and it was NOT successfully registered with backend, clear user data...")
                }
                doLogout(logoutReason)
                val ok: Status = com.netflix.mediaclient.android.app.Statuses.ParseError
                logoutUserCallback?.onLogoutComplete(ok, null)
            }
        }).NetworkError()
    }

    private fun reinitLogging() {
        // When the check returns true, logging restarts inline. Otherwise the restart is posted
        // through b_(), and any Throwable is logged instead of thrown.
        if (removeContext.NoConnectionError()) {
            loggingAgent.value.Request()
        } else {
            b_().post {
                try {
                    loggingAgent.value.Request()
                } catch (t: Throwable) {
                    Log.ParseError("nf_userAgent", t, "Failed log re-init!")
                }
            }
        }
    }

    private fun doLogout(logoutReason: UserAgent.LogoutReason) {
        // The steps run in a fixed order: the signed-out event, the logging restart, the
        // NetworkResponse and userManager clears, the MSL agent, the offline game token, and the
        // userManager reset. Listeners get the reason only after all of these.
        com.netflix.cl.Logger.INSTANCE.logEvent(SignedOut())
        reinitLogging()
        com.netflix.msl.client.j.NetworkResponse.getInstance(c_()).ParseError()
        userManager.NoConnectionError(logoutReason)
        mslAgent.value.values()
        // The game session agent is optional; if the repository has none, the token step is
        // skipped.
        a_().AuthFailureError(com.netflix.nfgsdk.internal.j.GameSessionAgent::class.java)?.let {
            Log.NetworkError("nf_userAgent", "doLogout clearing offline token")
            it.VolleyError()
        }
        userManager.Request()
        GamesMenuPopupWindow.Companion.reset()
        start.NoConnectionError(b_(), userStatusListeners, logoutReason)
    }

    public fun resetUserManager() {
        // Runs the same userManager.Request() call that doLogout makes near its end, without the
        // other logout steps.
        userManager.Request()
    }

    companion object
}
