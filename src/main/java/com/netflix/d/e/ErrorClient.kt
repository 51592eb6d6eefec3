package com.netflix.d.e

interface ErrorClient {
    suspend fun fetchFailure(message: String): com.netflix.d.JSONException<Unit, FailureKind>

    suspend fun fetchResponseFailure(message: String): com.netflix.d.JSONException<Unit, ResponseFailure>


    /**
     * FailureKind and ResponseFailure have the same shape but are separate, non-interchangeable
     * types.
     */
    interface FailureKind {
        // Data-class equality still compares the private statusCode and message.
        data class Network(private val statusCode: Int, private val message: String?): FailureKind

        // Timeout is a singleton, so all timeouts are equal and print as "Timeout".
        object Timeout : FailureKind {
            override fun toString(): String = "Timeout"
        }
    }

    interface ThrowableFailure {
        data class System(private val throwable: Throwable) : ThrowableFailure
    }

    interface ResponseFailure {
        data class Network(private val statusCode: Int, private val message: String?) : ResponseFailure

        object Timeout : ResponseFailure {
            override fun toString(): String = "Timeout"
        }
    }

    fun handleParseError(throwable: ParseError, error: String): Any
}
