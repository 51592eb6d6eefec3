/*
 * The example game's handler runs in onCreate before checkUserAuth and showNetflixAccessButton, so
 * state changes caused by those calls are recorded. Each event lands in received, which tests
 * count, and is also echoed to standard output.
 */
package example

import android.app.Activity
import android.os.Bundle
import com.netflix.android.api.events.NetflixSdkEventHandler
import com.netflix.android.api.netflixsdk.NetflixSdkState
import com.netflix.nfgsdk.sdkimpl.NetflixGameSdk

/** The example game: builds the SDK, registers a receiver that prints what it gets, signs in, shows the access button. */
class ExampleGame : Activity() {
    /**
     * Set in onCreate, so reading sdk before the activity is created throws.
     */
    lateinit var sdk: NetflixGameSdk
    val received = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sdk = NetflixGameSdk(applicationContext)
        sdk.registerEventReceiver(object : NetflixSdkEventHandler {
            override fun onUserStateChange(sdkState: NetflixSdkState) = print("onUserStateChange $sdkState")
            override fun onNetflixUiVisible() = print("onNetflixUiVisible")
            override fun onNetflixUiHidden() = print("onNetflixUiHidden")
        })
        // Called only after the handler is registered, so any onUserStateChange this call causes
        // lands in received.
        sdk.netflixSdk.checkUserAuth(this)
        sdk.netflixSdk.showNetflixAccessButton(this)
    }

    private fun print(event: String) {
        received += event
        println("game received: $event")
    }
}
