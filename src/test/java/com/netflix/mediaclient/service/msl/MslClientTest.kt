package com.netflix.mediaclient.service.msl

import android.os.Bundle
import android.os.Looper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.google.gson.Gson
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.GameplayStart
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.c.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressGetSlotIdsQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation
import java.net.ServerSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class MslClientTest {
    private val server = StandInServer()

    @After
    fun stop() {
        // The Logger instance is shared, so clearing its sender keeps later tests from sending to
        // this stopped server.
        Logger.INSTANCE.setSender(null)
        server.stop()
    }

    /** The MSL agent as the platform builds it, sending to the URL in the host's meta-data. */
    private fun agent(port: Int): MslAgent {
        val app = RuntimeEnvironment.getApplication()
        // Set before the agent is built, so the agent points at this port on the local host.
        app.applicationInfo.metaData = Bundle().apply { putString("com.netflix.nfgsdk.serverUrl", "http://127.0.0.1:$port") }
        val clientContext = object : PlatformClientContext {
            override fun getGson() = Gson()
            override fun ParseError() = app
            override fun values() = app.packageName
            override fun getStartTimeMillis() = 0L
            override fun valueOf() = null
        }
        return MslAgent(clientContext, emptyList())
    }

    private fun client(port: Int): GraphQLClient = agent(port).mslClient.graphQLClient

    /** Runs the call off the main thread while the main looper delivers Volley's errors. */
    private fun <T> await(call: suspend () -> T): Result<T> {
        // runCatching turns a thrown exception into a failed Result, so the caller decides whether
        // to rethrow it.
        val result = GlobalScope.async(Dispatchers.IO) { runCatching { call() } }
        // Robolectric runs main-looper work only when the looper is idled, so this loop keeps
        // delivering that work until the call completes. Without it, a call waiting on that work
        // would never finish.
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The deferred is already complete here, so this returns at once.
        return runBlocking { result.await() }
    }

    private fun slotIds(client: GraphQLClient) =
        await { client.query(NgpProgressGetSlotIdsQuery()) }.getOrThrow().dataAssertNoErrors.ngpProgress_slots.map { it.slotClientId }

    @Test
    fun queryAndMutationReachTheServerAndComeBackParsed() {
        val client = client(server.start())
        assertEquals(emptyList<String>(), slotIds(client))
        val saved = await { client.mutate(NgpProgressSaveSlotMutation("slot1", null, "AAEC", null)) }.getOrThrow()
        assertEquals("slot1", saved.dataAssertNoErrors.ngpProgress_saveSlot!!.onNGPProgress_SaveSlotSuccess!!.slot.slotClientId)
        // The saved slot is listed on the next query.
        assertEquals(listOf("slot1"), slotIds(client))
    }

    @Test
    fun graphQLErrorAnswerComesBackAsErrors() {
        val response = await { client(server.start()).query(Unknown()) }.getOrThrow()
        assertEquals("Unknown field noSuchField", response.errors!!.single().message)
    }

    @Test
    fun unreachableServerFailsWithTheRequestStatus() {
        // Taking a free port and then closing the socket leaves nothing listening there.
        val port = ServerSocket(0).use { it.localPort }
        val error = await { client(port).query(NgpProgressGetSlotIdsQuery()) }.exceptionOrNull()
        assertTrue(error is ApolloNetworkException)
        // The request status error sits two causes below the Apollo exception.
        assertTrue(error!!.cause!!.cause is StatusCodeError)
    }

    @Test
    fun clientLoggerBatchesGoOutThroughTheAgent() {
        agent(server.start()).eventAdded()
        Logger.INSTANCE.logEvent(GameplayStart("session-1"))
        Logger.INSTANCE.flush()
        // Polls every 10 ms, while the looper is pumped, until a request mentions the session id.
        await { while (server.otherRequests.none { "session-1" in it }) delay(10) }
        assertTrue(server.otherRequests.any { "GameplayStart" in it })
    }

    /**
     * Asks for a field the server does not know. The adapter skips whatever data comes back, since
     * only the errors are checked.
     */
    class Unknown : Query<Unknown.Answer> {
        class Answer : Query.Data
        override fun id() = "Unknown"
        override fun name() = "Unknown"
        override fun document() = "query Unknown { noSuchField }"
        override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
        override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}
        override fun adapter() = object : Adapter<Answer> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = Answer().also { reader.skipValue() }
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Answer) {}
        }
    }
}
