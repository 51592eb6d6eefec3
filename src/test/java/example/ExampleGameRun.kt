package example

import android.os.Bundle
import android.os.Looper
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubs.server.StandInServer

/** Starts the stand-in server and the example game, and prints what the game receives and which SDK screen opens. */
@RunWith(RobolectricTestRunner::class)
class ExampleGameRun {
    private val server = StandInServer()

    @After
    fun stop() = server.stop()

    @Test
    fun gameStartsTheSdkAndOpensTheLoginScreen() {
        ShadowLog.stream = System.out
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.metaData = Bundle().apply { putString("com.netflix.nfgsdk.serverUrl", "http://127.0.0.1:${server.start()}") }
        val game = Robolectric.buildActivity(ExampleGame::class.java).setup().get()
        var screen = shadowOf(app).peekNextStartedActivity()
        for (i in 0 until 500) {
            if (screen != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            screen = shadowOf(app).peekNextStartedActivity() ?: shadowOf(game).peekNextStartedActivity()
        }
        println("SDK screen open: ${screen?.component?.className}")
        assertEquals(SdkAuthActivity::class.java.name, screen?.component?.className)
    }
}
