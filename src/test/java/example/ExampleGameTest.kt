package example

import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Starts the stand-in server and the example game, and prints what the game receives and which SDK screen opens. */
@RunWith(RobolectricTestRunner::class)
class ExampleGameTest {
    private lateinit var run: GameRun

    @After
    fun stop() = run.stop()

    @Test
    fun gameStartsTheSdkOpensTheLoginScreenAndGetsTheComponents() {
        ShadowLog.stream = System.out
        run = GameRun()
        run.idleUntil { shadowOf(run.app).peekNextStartedActivity() != null }
        val screen = shadowOf(run.app).peekNextStartedActivity()
        println("SDK screen open: ${screen?.component?.className}")
        assertEquals(SdkAuthActivity::class.java.name, screen?.component?.className)
        with(run.game.sdk) { listOf(netflixSdk, cloudSave, leaderboards, stats, netflixPlayerIdentity, netflixMessaging).forEach(::assertNotNull) }
    }
}
