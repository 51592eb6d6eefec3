package com.netflix.mediaclient.service.user

import android.net.ConnectivityManager
import com.netflix.mediaclient.StatusCode
import example.GameRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserAgentImplTest {
    private lateinit var run: GameRun
    private val events = ArrayList<String>()

    /**
     * Each test calls agent() first, so run is set by the time this runs.
     */
    @After
    fun stop() = run.stop()

    /** The user agent that the platform started for the example game, talking to the stand-in server. */
    private fun agent(): UserAgentImpl {
        run = GameRun()
        return run.userAgent.also { agent ->
            agent.addListener(object : UserStatusListener {
                override fun onLogin() { events.add("login") }
                override fun onLogout(logoutReason: UserAgent.LogoutReason) { events.add("logout $logoutReason") }
                override fun onProfileChange(success: Boolean) { events.add("profile $success") }
            })
        }
    }

    private fun await(call: (UserAgentCallback) -> Unit) = run.await(call)

    private fun UserAgentImpl.login(email: String, password: String) =
        await { loginUser(LoginParams(email, password, null), it) }

    @Test
    fun passwordLoginListsTheAccountsProfiles() {
        val agent = agent()
        // With the right password the account's three profiles are listed, and since none is
        // chosen yet, a profile must be selected.
        assertEquals(StatusCode.OK, agent.login("ada@example.com", "lovelace").NoConnectionError())
        assertEquals(listOf("P-ADA", "P-BYRON", "P-KIDS"), agent.getAllProfiles()!!.map { it.getProfileGuid() })
        assertEquals(UserAgent.UserState.SignedInForceSelectProfile, agent.getUserState())
    }

    @Test
    fun wrongPasswordIsASignInFailure() {
        val agent = agent()
        // A wrong password leaves the user signed out.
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
        // Selecting an unlocked profile with no PIN reports profile true to the listeners.
        assertEquals("profile true", events.last())
    }

    @Test
    fun wrongPinOfALockedProfileIsRefused() {
        val agent = agent()
        agent.login("ada@example.com", "lovelace")
        assertEquals(StatusCode.PROFILE_SWITCH_WRONG_PIN, await { agent.selectProfile("P-BYRON", "0000", it) }.NoConnectionError())
        // The refused switch leaves no current profile.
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

    @Test
    fun offlineOnlyAProfileOpenedOnlineIsSwitchedToAndOnlyWithItsPin() {
        val agent = agent()
        run.signIn()
        val select = { guid: String, pin: String? -> await { agent.selectProfile(guid, pin, it) }.NoConnectionError() }
        // Both profiles are opened online, the locked one with its PIN, before the network is
        // removed.
        select("P-BYRON", "1815")
        select("P-ADA", null)
        // Clearing the active network makes the device look offline for the rest of the test.
        shadowOf(run.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        assertEquals(StatusCode.PROFILE_SWITCH_WRONG_PIN, select("P-BYRON", "0000"))
        assertEquals("P-ADA", agent.getCurrentProfileGuid())
        // Counts the messages the game has received so far, so that only messages sent after the
        // switch are checked.
        val heard = run.game.received.size
        assertEquals(StatusCode.OK, select("P-BYRON", "1815"))
        assertEquals("P-BYRON", agent.getCurrentProfileGuid())
        // Waits until a new message arrives, since it may come after the result.
        run.idleUntil { run.game.received.size > heard }
        assertEquals("onUserStateChange", run.game.received.drop(heard).firstOrNull()?.substringBefore(' '))
        // A profile never opened online cannot be switched to while offline.
        assertEquals(StatusCode.PROFILE_SWITCH_NO_GAME_PROFILE, select("P-KIDS", null))

        await { agent.logoutUser(it) }
        // After logout, neither profile keeps MSL user credentials.
        assertEquals(listOf(null, null), listOf("P-ADA", "P-BYRON").map { agent.getMSLUserCredentialRegistry(it) })
    }
}
