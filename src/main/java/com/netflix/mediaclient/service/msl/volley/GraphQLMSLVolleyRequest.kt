package com.netflix.mediaclient.service.msl.volley

/** An MSL request whose payload is a GraphQL request. */
abstract class GraphQLMSLVolleyRequest : MSLVolleyRequest<Any>() {
    /** The payload as it is logged. */
    abstract fun dumpEvent(): String
}
