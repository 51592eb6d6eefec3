package com.netflix.mediaclient.service.user

import android.os.Bundle
import android.os.Looper
import com.google.gson.Gson
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.PlatformClientContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class UserAgentImplTest {
    private val server = StandInServer()
    private val events = ArrayList<String>()

    @After
    fun stop() = server.stop()

    /** The user agent as the platform builds it, talking to the stand-in server. */
    private fun agent(): UserAgentImpl {
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.metaData = Bundle().apply { putString("com.netflix.nfgsdk.serverUrl", "http://127.0.0.1:${server.start()}") }
        val platform = NetflixPlatformProvider.createNetflixPlatform(object : PlatformClientContext {
            override fun getGson() = Gson()
            override fun ParseError() = app
            override fun values() = app.packageName
            override fun getStartTimeMillis() = 0L
            override fun valueOf() = null
        })
        platform.JSONException()
        shadowOf(Looper.getMainLooper()).idle()
        return platform.ParseError().AuthFailureError(UserAgentImpl::class.java)!!.also { agent ->
            agent.addListener(object : UserStatusListener {
                override fun onLogin() { events.add("login") }
                override fun onLogout(logoutReason: UserAgent.LogoutReason) { events.add("logout $logoutReason") }
                override fun onProfileChange(success: Boolean) { events.add("profile $success") }
            })
        }
    }

    /** Runs a call with a callback and waits, idling the main looper, for its status. */
    private fun await(call: (UserAgentCallback) -> Unit): Status {
        var result: Status? = null
        call(UserAgentCallback { status, _ -> result = status })
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return result!!
    }

    private fun UserAgentImpl.login(email: String, password: String) =
        await { loginUser(LoginParams(email, password, null), it) }

    @Test
    fun passwordLoginListsTheAccountsProfiles() {
        val agent = agent()
        assertEquals(StatusCode.OK, agent.login("ada@example.com", "lovelace").NoConnectionError())
        assertEquals(listOf("P-ADA", "P-BYRON", "P-KIDS"), agent.getAllProfiles()!!.map { it.getProfileGuid() })
        assertEquals(UserAgent.UserState.SignedInForceSelectProfile, agent.getUserState())
    }

    @Test
    fun wrongPasswordIsASignInFailure() {
        val agent = agent()
        assertEquals(StatusCode.USER_SIGNIN_FAILURE_DEFAULT, agent.login("ada@example.com", "wrong").NoConnectionError())
        assertEquals(UserAgent.UserState.NotSignedIn, agent.getUserState())
    }

    @Test
    fun selectingAnUnlockedProfileMakesItCurrentAndTellsTheListeners() {
        val agent = agent()
        agent.login("ada@example.com", "lovelace")
        assertEquals(StatusCode.OK, await { agent.selectProfile("P-ADA", null, it) }.NoConnectionError())
        assertEquals("P-ADA", agent.getCurrentProfileGuid())
        assertEquals(UserAgent.UserState.SignedIn, agent.getUserState())
        assertEquals("profile true", events.last())
    }

    @Test
    fun wrongPinOfALockedProfileIsRefused() {
        val agent = agent()
        agent.login("ada@example.com", "lovelace")
        assertEquals(StatusCode.PROFILE_SWITCH_WRONG_PIN, await { agent.selectProfile("P-BYRON", "0000", it) }.NoConnectionError())
        assertNull(agent.getCurrentProfileGuid())
    }

    @Test
    fun logoutClearsTheUser() {
        val agent = agent()
        agent.login("alan@example.com", "turing")
        await { agent.selectProfile("P-ALAN", null, it) }
        assertEquals(StatusCode.OK, await { agent.logoutUser(it) }.NoConnectionError())
        assertEquals(UserAgent.UserState.NotSignedIn, agent.getUserState())
        assertNull(agent.getAllProfiles())
        assertEquals("logout UserInitiated", events.last())
    }
}
