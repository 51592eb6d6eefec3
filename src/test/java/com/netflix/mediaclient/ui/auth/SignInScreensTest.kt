package com.netflix.mediaclient.ui.auth

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.ServerError
import com.netflix.mediaclient.android.app.ParseError
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.auth.login.LoginFragment
import com.netflix.mediaclient.ui.auth.profiles.PinDialogFragment
import com.netflix.mediaclient.ui.auth.profiles.ProfileGateFragment
import com.netflix.mediaclient.ui.auth.welcome.WelcomeDialogFragment
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.nfgsdk.R
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The login screen, profile gate, PIN dialog, welcome and error screen driven through their views,
 * against a user agent that answers as the server's accounts would.
 */
@RunWith(RobolectricTestRunner::class)
class SignInScreensTest {
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_NetflixSdk)
            super.onCreate(savedInstanceState)
        }
    }

    /** An account of the stand-in server's data file, stubs/server/accounts.json. */
    class Account(val email: String, val password: String, val profiles: List<Profile>)

    class Accounts(val accounts: List<Account>)

    class Profile(val guid: String, val name: String, val pin: String?, val handle: String?) : UserProfile {
        override fun getProfileGuid() = guid
        override fun getProfileName() = name
        override fun getGamerProfileId() = "gp-$guid"
        override fun getLoggingId() = "log-$guid"
        override fun getGamerAccessToken() = "token-$guid"
        override fun setGamerAccessToken(gamerAccessToken: String?) {}
        override fun getUcid() = "ucid-$guid"
        override fun getFullHandle() = handle
        override fun getPrimaryLanguage() = "en-US"
        override fun isProfilePinLocked() = pin != null
    }

    private val accounts = Gson().fromJson(javaClass.getResource("/accounts.json")!!.readText(), Accounts::class.java).accounts
    private var signedIn: Account? = null
    private var online = true
    private val logins = ArrayList<String>()
    private lateinit var host: Host
    private lateinit var viewModel: SdkAuthViewModel

    /** Stands in for the user agent: answers from the accounts as the server does. */
    private val userAgent = Proxy.newProxyInstance(UserAgent::class.java.classLoader, arrayOf(UserAgent::class.java)) { _, method, args ->
        when (method.name) {
            "loginUser" -> {
                val params = args[0] as LoginParams
                logins.add(params.userLoginId)
                signedIn = accounts.firstOrNull { it.email == params.userLoginId && it.password == params.password }
                answer(args[1], when {
                    !online -> ParseError.NetworkError
                    signedIn == null -> ServerError(StatusCode.USER_SIGNIN_FAILURE_DEFAULT)
                    else -> ParseError.ParseError
                })
            }
            "getAllProfiles" -> signedIn!!.profiles.toTypedArray()
            "selectProfile" -> {
                val profile = signedIn!!.profiles.first { it.guid == args[0] }
                answer(args[2], if (profile.pin != null && profile.pin != args[1]) ParseError.removeContext else ParseError.ParseError)
            }
            else -> null
        }
    } as UserAgent

    private fun answer(callback: Any, status: com.netflix.mediaclient.android.app.Status) {
        Handler(Looper.getMainLooper()).post { (callback as UserAgentCallback).onLogoutComplete(status, null) }
    }

    @Before
    fun openLogin() {
        host = Robolectric.buildActivity(Host::class.java).setup().get()
        viewModel = ViewModelProvider(host, SdkAuthViewModelFactory())[SdkAuthViewModel::class.java]
        viewModel.userAgent = userAgent
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, LoginFragment()).commitNow()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun signIn(email: String, password: String) {
        host.requireViewById<EditText>(R.id.login_email).setText(email)
        host.requireViewById<EditText>(R.id.login_password).setText(password)
        host.requireViewById<View>(R.id.login_action_btn).performClick()
        idle()
    }

    private fun profileTiles(): List<TextView> {
        val root = host.supportFragmentManager.fragments.filterIsInstance<ProfileGateFragment>().single().requireView() as ViewGroup
        val names = ArrayList<TextView>()
        fun walk(v: View) {
            if (v.id == R.id.profile_name) names.add(v as TextView)
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(root)
        return names
    }

    private fun tile(name: String) = profileTiles().first { it.text == name }.parent as View

    @Test
    fun accountSignsInAndTheGateListsItsProfiles() {
        signIn("ada@example.com", "lovelace")

        assertEquals(listOf("ada@example.com"), logins)
        assertEquals(listOf("Ada", "Byron", "Kids"), profileTiles().map { it.text.toString() })
    }

    @Test
    fun unlockedProfileIsSelectedAndTheWelcomeClosesTheScreen() {
        signIn("ada@example.com", "lovelace")
        tile("Ada").performClick()
        idle()

        val welcome = host.supportFragmentManager.findFragmentByTag(WelcomeDialogFragment.TAG) as DialogFragment
        welcome.requireView().requireViewById<View>(R.id.welcome_cta).performClick()
        idle()
        assertTrue(viewModel.finished.value!!)
    }

    @Test
    fun lockedProfileAsksForItsPin() {
        signIn("ada@example.com", "lovelace")
        tile("Byron").performClick()
        idle()
        val gate = host.supportFragmentManager.fragments.filterIsInstance<ProfileGateFragment>().single()
        val pinDialog = gate.childFragmentManager.findFragmentByTag(PinDialogFragment.TAG) as DialogFragment
        val pinView = pinDialog.requireView()

        pinView.requireViewById<EditText>(R.id.pin_input).setText("9999")
        idle()
        assertEquals(host.getString(R.string.pin_incorrect), pinView.requireViewById<TextView>(R.id.pin_message).text.toString())
        assertEquals(View.VISIBLE, pinView.requireViewById<View>(R.id.pin_ic_input_error).visibility)

        pinView.requireViewById<EditText>(R.id.pin_input).setText("1815")
        idle()
        assertNull(gate.childFragmentManager.findFragmentByTag(PinDialogFragment.TAG))
        assertTrue(host.supportFragmentManager.findFragmentByTag(WelcomeDialogFragment.TAG) != null)
    }

    @Test
    fun wrongPasswordShowsTheServersError() {
        signIn("ada@example.com", "wrong")

        val error = host.requireViewById<TextView>(R.id.password_inline_error)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(host.getString(R.string.login_failed), error.text.toString())
        assertTrue(host.supportFragmentManager.fragments.none { it is ProfileGateFragment })
    }

    @Test
    fun emptyEmailIsStoppedByTheScreen() {
        signIn("", "lovelace")

        assertTrue(logins.isEmpty())
        assertEquals(host.getString(R.string.login_email_empty), host.requireViewById<TextView>(R.id.email_inline_error).text.toString())
    }

    @Test
    fun failedStatusOpensTheErrorScreen() {
        online = false
        signIn("ada@example.com", "lovelace")

        val started = shadowOf(host).nextStartedActivity
        assertEquals(SdkErrorActivity::class.java.name, started.component!!.className)
        val errorScreen = Robolectric.buildActivity(SdkErrorActivity::class.java, started).setup()
        val code = errorScreen.get().requireViewById<TextView>(R.id.error_code).text.toString()
        assertEquals(host.getString(R.string.error_code, StatusCode.NO_CONNECTIVITY.AuthFailureError()), code)
        errorScreen.close()
    }

    @Test
    fun errorScreenRetryClosesItAndAnUpdateGoesToTheStore() {
        val retry = Robolectric.buildActivity(SdkErrorActivity::class.java, errorIntent(ParseError.NetworkError)).setup()
        assertEquals(host.getString(R.string.error_no_connection), retry.get().requireViewById<TextView>(R.id.error_message).text.toString())
        retry.get().requireViewById<View>(R.id.error_retry).performClick()
        assertTrue(retry.get().isFinishing)
        retry.close()

        val update = Robolectric.buildActivity(SdkErrorActivity::class.java, errorIntent(ParseError.isDisabled)).setup()
        update.get().requireViewById<View>(R.id.error_retry).performClick()
        assertEquals(android.content.Intent.ACTION_VIEW, shadowOf(update.get()).nextStartedActivity.action)
        update.close()
    }

    private fun errorIntent(status: com.netflix.mediaclient.android.app.Status) =
        android.content.Intent(host, SdkErrorActivity::class.java).putExtras(android.os.Bundle().also {
            com.netflix.mediaclient.util.StatusBundles.writeStatus(status, it)
        })
}
