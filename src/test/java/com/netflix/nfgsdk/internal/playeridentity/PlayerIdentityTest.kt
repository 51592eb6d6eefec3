/*
 * Checks the SDK's player identity component against the server that GameRun starts. The current
 * player follows the selected profile, and a batch lookup by player id reports on each id
 * separately. lookup turns the callback into a return value by idling the main looper until the
 * result field is set.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.android.api.player.NetflixPlayerIdentity
import com.netflix.android.api.player.PlayerIdentityStatus
import com.netflix.android.api.player.RequestStatus
import example.GameRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerIdentityTest {
    private val run = GameRun()
    private val identity = run.game.sdk.netflixPlayerIdentity

    @After
    fun stop() = run.stop()

    private fun lookup(ids: List<String>): NetflixPlayerIdentity.GetPlayerIdentitiesResult {
        var found: NetflixPlayerIdentity.GetPlayerIdentitiesResult? = null
        identity.getPlayerIdentities(ids, object : NetflixPlayerIdentity.GetPlayerIdentitiesCallback {
            override fun onGetPlayerIdentities(result: NetflixPlayerIdentity.GetPlayerIdentitiesResult) { found = result }
        })
        // idleUntil stops after 10 seconds, so a callback that never comes ends in an exception at
        // found!! rather than a hang.
        run.idleUntil { found != null }
        return found!!
    }

    @Test
    fun theCurrentPlayerIsTheSelectedProfile() {
        run.signIn()
        val player = identity.getCurrentPlayer()!!
        // In this setup the player id is the profile id with a player- prefix, and the handle is
        // the profile's own.
        assertEquals("player-P-ADA" to "ada", player.playerId to player.handle)
    }

    @Test
    fun aPlayerIdIsLookedUp() {
        run.signIn()
        val result = lookup(listOf("player-P-ALAN"))
        assertEquals(RequestStatus.OK, result.status)
        assertEquals("alan", result.identities!!["player-P-ALAN"]!!.playerIdentity!!.handle)
    }

    @Test
    fun unknownAndHandlelessPlayersAreReportedOneByOne() {
        run.signIn()
        val result = lookup(listOf("nobody", "player-P-BYRON"))
        // The request as a whole is OK even when some ids fail; each id's status is in the
        // identities map, where an unknown id is NOT_FOUND and a player without a handle is
        // UNAVAILABLE.
        assertEquals(RequestStatus.OK, result.status)
        assertEquals(PlayerIdentityStatus.NOT_FOUND, result.identities!!["nobody"]!!.status)
        assertEquals(PlayerIdentityStatus.UNAVAILABLE, result.identities!!["player-P-BYRON"]!!.status)
    }

    @Test
    fun thereIsNoCurrentPlayerBeforeAProfileIsSelected() {
        // Idles once so that start-up work has run; with no sign-in, getCurrentPlayer returns null
        // rather than throwing.
        run.idleUntil { true }
        assertNull(identity.getCurrentPlayer())
    }
}
