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
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.c.GraphQLClient
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MslClientTest {
    /** The GraphQL client as the platform joins it: through the MSL agent, to the URL in the host's meta-data. */
    private fun client(port: Int): GraphQLClient {
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.metaData = Bundle().apply { putString("com.netflix.nfgsdk.serverUrl", "http://127.0.0.1:$port") }
        val clientContext = object : PlatformClientContext {
            override fun getGson() = Gson()
            override fun ParseError() = app
            override fun values() = app.packageName
            override fun getStartTimeMillis() = 0L
            override fun valueOf() = null
        }
        return MslAgent(clientContext, emptyList()).mslClient.graphQLClient
    }

    /** Runs the call off the main thread while the main looper delivers Volley's errors. */
    private fun <T> await(call: suspend () -> T): Result<T> {
        val result = GlobalScope.async(Dispatchers.IO) { runCatching { call() } }
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return runBlocking { result.await() }
    }

    /** A loopback server that keeps the last request body and gives one answer. */
    private fun serve(answer: String, block: (port: Int, body: () -> String) -> Unit) {
        var body = ""
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            body = exchange.requestBody.readBytes().decodeToString()
            val bytes = answer.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            block(server.address.port) { body }
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun queryGoesOutAsApolloBodyAndComesBackParsed() = serve("""{"data":{"ping":"pong"}}""") { port, body ->
        val response = await { client(port).query(PingQuery()) }.getOrThrow()
        assertEquals("""{"operationName":"Ping","variables":{},"query":"query Ping { ping }"}""", body())
        assertEquals("pong", response.dataAssertNoErrors.ping)
    }

    @Test
    fun graphQLErrorAnswerComesBackAsErrors() = serve("""{"errors":[{"message":"no ping"}],"data":null}""") { port, _ ->
        val response = await { client(port).query(PingQuery()) }.getOrThrow()
        assertEquals("no ping", response.errors!!.single().message)
    }

    @Test
    fun unreachableServerFailsWithTheRequestStatus() {
        val port = ServerSocket(0).use { it.localPort }
        val error = await { client(port).query(PingQuery()) }.exceptionOrNull()
        assertTrue(error is ApolloNetworkException)
        assertTrue(error!!.cause!!.cause is StatusCodeError)
    }

    class PingQuery : Query<PingQuery.Data> {
        data class Data(val ping: String?) : Query.Data

        override fun id() = "ping"
        override fun document() = "query Ping { ping }"
        override fun name() = "Ping"
        override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}
        override fun rootField() = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
        override fun adapter() = object : Adapter<Data> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
                var ping: String? = null
                reader.beginObject()
                while (reader.hasNext()) {
                    if (reader.nextName() == "ping") ping = reader.nextString() else reader.skipValue()
                }
                reader.endObject()
                return Data(ping)
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {}
        }
    }
}
