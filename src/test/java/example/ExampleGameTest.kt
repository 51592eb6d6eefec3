/*
 * Two end-to-end runs of the example game. A fresh start with nobody signed in opens the SDK's
 * login screen, and after a sign-in the components the game first fetches work straight away. Each
 * test creates its own GameRun; the After method resets ShadowLog and stops the run, and because
 * run is lateinit, a test that fails before assigning it also fails in stop.
 */
package example

import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveStatus
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import com.netflix.nfgsdk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Starts the stand-in server and the example game, and prints what the game receives and which SDK screen opens. */
@RunWith(RobolectricTestRunner::class)
class ExampleGameTest {
    private lateinit var run: GameRun

    @After
    fun stop() {
        // Turns off the log echo the first test switches on, so later tests don't print
        // Robolectric logs.
        ShadowLog.stream = null
        run.stop()
    }

    @Test
    fun gameStartsTheSdkOpensTheLoginScreenAndGetsTheComponents() {
        ShadowLog.stream = System.out
        run = GameRun()
        // Peeking waits without consuming the intent, and nextStartedActivity then takes it to
        // build the activity from.
        run.idleUntil { shadowOf(run.app).peekNextStartedActivity() != null }
        val screen = shadowOf(run.app).nextStartedActivity
        assertEquals(SdkAuthActivity::class.java.name, screen?.component?.className)
        // setup takes the activity through create, start and resume, so its fragments get added.
        val auth = Robolectric.buildActivity(SdkAuthActivity::class.java, screen).setup()
        run.idleUntil { auth.get().supportFragmentManager.fragments.isNotEmpty() }
        println("SDK screen open: ${screen.component?.className} showing ${auth.get().supportFragmentManager.fragments.map { it.javaClass.simpleName }}")
        assertNotNull(auth.get().findViewById(R.id.login_email))
        auth.close()
        // All six components are non-null even though nobody has signed in.
        with(run.game.sdk) { listOf(netflixSdk, cloudSave, leaderboards, stats, netflixPlayerIdentity, netflixMessaging).forEach(::assertNotNull) }
    }

    @Test
    fun componentsThatTheGameFirstGetsAfterSignInWorkAtOnce() {
        val uncaught = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Exceptions thrown on other threads don't fail a JUnit test by themselves, so they are
        // collected here and checked to be empty at the end.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            run = GameRun()
            run.signIn()
            assertEquals("player-P-ADA", run.game.sdk.netflixPlayerIdentity.getCurrentPlayer()?.playerId)
            val saved = run.result<CloudSave.SaveSlotResult> { done ->
                run.game.sdk.cloudSave.saveSlot("level1", SlotInfo("hp=10".toByteArray()), object : CloudSave.SaveSlotCallback {
                    override fun onResult(result: CloudSave.SaveSlotResult) = done(result)
                })
            }
            assertEquals(CloudSaveStatus.OK, saved.status)
            assertEquals(emptyList<Throwable>(), uncaught)
        } finally {
            // Restored in finally so the replaced handler doesn't carry into later tests, even
            // when an assertion fails.
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }
}
