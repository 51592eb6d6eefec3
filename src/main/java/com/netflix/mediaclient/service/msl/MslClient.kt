/*
 * Wires the MSL stack together. The client owns a request queue that dispatches through
 * FilteredRequestCallback, an endpoint built from the manifest URL, and a lazily built GraphQL
 * client whose HTTP engine is made from this client. handle() is the entry point for outgoing
 * requests: it attaches itself to MSL requests so that they can send through it, then queues the
 * request. The remaining overrides hand the MSL library its pieces: the endpoint, the event
 * sender, a bare context and an empty store.
 */
package com.netflix.mediaclient.service.msl

import android.content.Context
import com.netflix.android.volley.Request
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.d.FilteredRequestCallback
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.msl.b.EventSender
import com.netflix.msl.util.MslStore
import com.netflix.nfgsdk.internal.graphql.c.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.c.RawMslAgent
import com.netflix.nfgsdk.internal.graphql.c.a.NetworkConfig
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The MSL client: a request queue whose MSL requests go out as MSL messages to the endpoint, and
 * the GraphQL client that sends through it. [userAdded] hears the profile whose user tokens an
 * answer brought.
 */
class MslClient(context: Context, val userAdded: (String) -> Unit) : RawMslAgent, com.netflix.msl.client.NetworkError {
    private val connections = com.netflix.mediaclient.net.ParseError(context)
    private val endpoint = MslEndpoint(context, connections)
    private val control = EventSender()
    private val mslContext = object : com.netflix.msl.f.ParseError {}
    /**
     * Both lookups return null for every input, so nothing is ever read back from this store.
     */
    private val store = object : MslStore {
        override fun NetworkError(): com.netflix.msl.j.ParseError? = null
        override fun NoConnectionError(masterToken: com.netflix.msl.j.ParseError?): com.netflix.msl.e.ServerError? = null
    }

    /**
     * The queue is started as soon as the client is built, so requests added by handle() need no
     * separate start call. TIMEOUT_MS is passed to the network layer beneath the filter.
     */
    private val requestQueue = connections.NoConnectionError(
        null,
        FilteredRequestCallback(context, com.netflix.mediaclient.service.msl.volley.ParseError(context, connections, TIMEOUT_MS)),
        "msl",
    ).also { it.start() }

    /**
     * The client is built on first use, so the endpoint's serverUrl, and the manifest lookup
     * behind it, is first read when a GraphQL call is made. The URL is the base with its trailing
     * slashes removed, followed by /graphql.
     */
    override val graphQLClient: GraphQLClient by lazy {
        val config = object : NetworkConfig {
            override val isEnabled = false
            override val httpEngine = com.netflix.nfgsdk.internal.graphql.impl.c.a.JSONException(this@MslClient)
            override val serverUrl = endpoint.JSONException(endpoint.AuthFailureError())
            override val dispatcher: CoroutineDispatcher = Dispatchers.IO
        }
        com.netflix.nfgsdk.internal.graphql.impl.ParseError(
            com.netflix.nfgsdk.internal.graphql.impl.d.AuthFailureError(config),
            Observable.never(),
        )
    }

    /**
     * The request is cast to a Volley Request before it is queued, so it must be one. The true
     * result does not depend on the request.
     */
    override fun handle(request: NetflixDataRequest): Boolean {
        if (request is MSLVolleyRequest<*>) {
            // MSLVolleyRequest reads this field through checkNotNull when it sends, so an MSL
            // request that did not pass through handle() fails at send time.
            request.mslClient = this
        }
        requestQueue.add(request as Request<*>)
        return true
    }

    override fun VolleyError(): com.netflix.msl.client.e.values = endpoint

    override fun canSendEvent(): com.netflix.msl.client.b.ParseError? = null

    override fun ExtLogger(): EventSender = control

    override fun send(): com.netflix.msl.f.ParseError = mslContext

    override fun Logger(): com.netflix.msl.b.values? = null

    override fun start(): com.netflix.msl.a.ParseError? = null

    override fun TimeoutError(): MslStore = store

    override fun valueOf() {
        Log.NetworkError(TAG, "MSL JSON error 106030")
    }

    companion object {
        private const val TAG = "nf_msl_client"
        private const val TIMEOUT_MS = 10000
    }
}
