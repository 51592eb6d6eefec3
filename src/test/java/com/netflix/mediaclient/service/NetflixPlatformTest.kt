/*
 * Starts a platform with three agents, listing MslAgent first even though it is given "deviceAuth"
 * in its dependency list. It checks that a listener registered before start hears about MslAgent
 * once it is ready. It also checks that DeviceAuthAgent has its esnProvider set after start.
 */
package com.netflix.mediaclient.service

import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgentImpl
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.ui.api.SdkUiApi
import com.netflix.nfgsdk.internal.PlatformClientContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetflixPlatformTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private val clientContext = object : PlatformClientContext {
        override fun getGson() = Gson()
        override fun ParseError() = context
        override fun values() = "unique"
        override fun getStartTimeMillis() = 0L
        // Throws, so any use of it while the agents start fails the test.
        override fun valueOf(): SdkUiApi = throw UnsupportedOperationException()
    }

    @Test
    fun agentsStartAfterTheirDependenciesAndWaitingListenersGetThem() {
        val platform = NetflixPlatform(
            clientContext,
            listOf(
                MslAgent(clientContext, listOf("deviceAuth")),
                DeviceAuthAgentImpl(clientContext, emptyList(), com.netflix.mediaclient.service.deviceauth.b.JSONException()),
                com.netflix.mediaclient.service.a.ParseError(clientContext),
            ),
        )
        val ready = ArrayList<String>()
        platform.registerCallback(MslAgent::class.java, object : AgentReadyListener<MslAgent> {
            override fun onReady(agent: MslAgent) {
                ready.add(agent.AuthFailureError())
            }

            override fun onFailed() {
                ready.add("failed")
            }
        })
        platform.JSONException()
        // Runs the work queued on Robolectric's main looper before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle()

        // Expects exactly one onReady call carrying the agent's value and no onFailed call.
        assertEquals(listOf("msl"), ready)
        val deviceAuth = platform.ParseError().AuthFailureError(DeviceAuthAgent::class.java)!!
        assertNotNull(deviceAuth.esnProvider)
    }
}
