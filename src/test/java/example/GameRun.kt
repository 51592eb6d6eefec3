package example

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.UiVisibilityManager
import java.lang.ref.WeakReference
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/** The example game started under Robolectric against a running stand-in server, for the job tests. */
class GameRun(val server: StandInServer = StandInServer()) {
    val app = RuntimeEnvironment.getApplication()
    val game: ExampleGame

    init {
        // The SDK keeps one platform per process; each run starts the game on a fresh one, for its own server.
        com.netflix.d.AuthFailureError::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        app.applicationInfo.metaData = Bundle().apply { putString("com.netflix.nfgsdk.serverUrl", "http://127.0.0.1:${server.start()}") }
        game = Robolectric.buildActivity(ExampleGame::class.java).setup().get()
        idleUntil { runCatching { userAgent.getUserState() }.isSuccess }
    }

    /** The user agent that the SDK's platform started. */
    val userAgent: UserAgentImpl
        get() = com.netflix.d.AuthFailureError.getInstance(app).delegate.netflixPlatform.ParseError().AuthFailureError(UserAgentImpl::class.java)!!

    /** Idles the main looper until [done] holds (10 s at most). */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs a user agent call and waits for the status its callback gets. */
    fun await(call: (UserAgentCallback) -> Unit): Status = result { done -> call(UserAgentCallback { status, _ -> done(status) }) }

    /** Runs an SDK call and waits for the result its callback gets. */
    fun <T> result(call: ((T) -> Unit) -> Unit): T {
        var result: T? = null
        call { result = it }
        idleUntil { result != null }
        return result!!
    }

    /** Signs in with the account's password and selects the profile, through the SDK's own user agent. */
    fun signIn(email: String = "ada@example.com", password: String = "lovelace", profile: String = "P-ADA", pin: String? = null) {
        await { userAgent.loginUser(LoginParams(email, password, null), it) }
        await { userAgent.selectProfile(profile, pin, it) }
    }

    /** Stops the server and drops what the SDK remembers process-wide of this game (its activity, a shown SDK UI) for the next test. */
    fun stop() {
        server.stop()
        NetflixActivityStateManager::class.java.getDeclaredField("gameActivity").apply { isAccessible = true }
            .set(NetflixActivityStateManager.INSTANCE, WeakReference<Activity>(null))
        UiVisibilityManager.setUiVisible(false)
    }
}
