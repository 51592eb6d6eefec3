/*
 * Holds a response's status code, raw bytes, headers and not-modified flag, and its companion
 * collects static helpers used elsewhere. The helpers check an MSL registration, turn `org.json`
 * trees into plain maps and lists, read a stream into a string and hide the soft keyboard for a
 * fragment. Others lazily create one shared `reinitForVppa`, choose an endpoint from a stored
 * preference and map Volley errors to `StatusCode` values. One converts an MSL client error into a
 * `com.netflix.msl.d.VolleyError`. None of the helpers read the instance fields.
 */
package com.netflix.msl.client.j

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.netflix.android.volley.ServerError
import com.netflix.android.volley.VolleyError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.service.user.reinitForVppa
import com.netflix.mediaclient.service.webclient.volley.ParseException
import com.netflix.mediaclient.service.webclient.volley.ParsingException
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.netflix.mediaclient.util.removeExclusiveContext
import com.netflix.msl.MslCryptoException
import com.netflix.msl.MslEntityAuthException
import com.netflix.msl.client.NetworkError
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class NetworkResponse(
    var statusCode: Int = 0,
    /** Raw data from this response. */
    var data: ByteArray? = null,
    /** Response headers. */
    var headers: Map<String, String>? = null,
    var notModified: Boolean = false
) {

    /**
     * Shorthand for a successful response: status 200 and `notModified` false.
     */
    constructor(data: ByteArray?, headers: Map<String, String>?) : this(200, data, headers, false)

    companion object {
        // Cached result of `getInstance`, created on the first call and reused afterwards.
        private var instance: reinitForVppa? = null
        @JvmStatic
        fun validate(registration: NetworkError.NetworkError_2?) {
            if (registration == null) {
                throw IllegalStateException("MSL channel and URL not known! This should NOT happen!")
            }
            if (registration.NetworkError == null) {
                throw IllegalStateException("MSL URL not known! This should NOT happen!")
            }
            registration.NetworkError?.ParseError()
        }

        // Copies every key through `unwrap`, so `{"a":null,"b":[1,{"c":2}]}` becomes a map with a
        // = null and b = a list holding 1 and a map with c = 2. A JSON error from `get` propagates
        // to the caller.
        @JvmStatic
        @Throws(JSONException::class)
        fun toMap(e: JSONObject): Map<String, Any?> {
            val map = HashMap<String, Any?>()
            for(key in e.keys()) {
                map[key] = e.get(key).let { unwrap(it) }
            }
            return map
        }
        @Throws(JSONException::class)
        private fun unwrap(o: Any?): Any? = when(o) {
            // The JSONObject.NULL value becomes null. Nested objects and arrays are
            // converted recursively, so the result holds only maps, lists and plain values.
            JSONObject.NULL -> null
            is JSONObject -> toMap(o)
            is JSONArray -> o.toList()
            else -> o
        }
        // Walks indices 0 until `length()`, so element order is kept.
        @Throws(JSONException::class)
        private fun JSONArray.toList(): List<Any?> = ArrayList<Any?>().also { list ->
            for (i in 0 until length()) {
                list.add(unwrap(get(i)))
            }
        }

        // Appends a newline after every line, the last one included, so "a\r\nb" yields "a\nb\n"
        // and an empty stream yields "". The reader decodes with the platform default charset. The
        // stream is closed in `finally` even when reading throws, and an `IOException` from
        // closing is dropped.
        @JvmStatic
        fun readStream(stream: InputStream): String {
            val reader = BufferedReader(InputStreamReader(stream))
            val buff = StringBuilder()
            try {
                var fLine: String?
                do {
                    fLine = reader.readLine()
                    if (fLine != null) {
                        buff.append("$fLine\n")
                    }
                } while (fLine != null)

            } finally {
                try {
                    stream.close()
                } catch (e: IOException) {
                }
            }
            return buff.toString()
        }

        // Runs `block` only when all three arguments are non-null. For example, (1, "x", null)
        // returns null without calling it.
        @JvmStatic
        inline fun <T1 : Any, T2 : Any, T3 : Any, R : Any> ifAllNotNull(
            o1: T1?,
            o2: T2?,
            o3: T3?,
            block: (T1, T2, T3) -> R?
        ): R? {
            return if (o1 != null && o2 != null && o3 != null) block(o1, o2, o3) else null
        }


        // Uses the activity's focused view, or a new unattached `View` when nothing has focus, and
        // returns whatever `hideSoftInputFromWindow` reports.
        @JvmStatic
        fun hideKeyboard(fragment: Fragment): Boolean {
            val imm: InputMethodManager =
                fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val view: View = fragment.activity?.currentFocus ?: View(fragment.context)
            return imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        // `@Synchronized` makes concurrent first calls build a single instance. The context is
        // used only by the call that creates it.
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): reinitForVppa {
            return instance ?: reinitForVppa(context).also { instance = it }
        }

        // The preference is read only when
        // `com.netflix.mediaclient.util.JSONException.AuthFailureError` is true. A stored index of
        // 2 maps through `ParseError(2)`, while the default -1 or any negative value gives `PROD`.
        @JvmStatic
        fun getEndPoint(context: Context): com.netflix.mediaclient.service.deviceauth.ParseError {
            val default = com.netflix.mediaclient.service.deviceauth.ParseError.PROD
            val edgeStack =
                if (com.netflix.mediaclient.util.JSONException.AuthFailureError) {
                    val defaultIndex = -1
                    removeExclusiveContext.NetworkError(
                        context,
                        "api_stack_preference",
                        defaultIndex
                    ).let { i ->
                        if (i >= 0) {
                            com.netflix.mediaclient.service.deviceauth.ParseError.ParseError(i)
                        } else {
                            default
                        }
                    }
                } else {
                    default
                }
            Log.AuthFailureError("endPointUtils", "edgeStack : %s", edgeStack)
            return edgeStack
        }

        @JvmStatic
        fun logError(e: Throwable?, s: String, vararg o: Any) {
        }

        // The `when` branches are tested in order and the first matching type wins. Other errors
        // fall to `causeStatusCode`. If that yields null, the caller's `statusCode` is used. For
        // example, a plain `VolleyError` caused by `SocketTimeoutException` gives
        // `NET_SOCKET_TIMEOUT_EXCEPTION`, and one with no cause gives the passed code.
        @JvmStatic
        fun getStatus(e: VolleyError, statusCode: StatusCode): NetflixStatus {
            val statusCodeMessage = e.message

            var cStatusMessage: StatusCode? = when (e) {
                is ParsingException -> ParsingException.NoConnectionError(statusCodeMessage)
                is ParseException -> StatusCode.RESPONSE_PARSE_ERROR
                is ServerError -> StatusCode.SERVER_ERROR
                is com.netflix.android.volley.NoConnectionError -> StatusCode.NO_CONNECTIVITY
                is StatusCodeError -> e.AuthFailureError()
                else -> causeStatusCode(e)
            }
            if (cStatusMessage == null) {
                cStatusMessage = statusCode
            }
            Log.NetworkError("nf_volleyutils", "getStatus statusCode: $cStatusMessage")
            val status = NetflixStatus(cStatusMessage)
            e.cause
            return status
        }

        // Inspects only the direct cause, not causes nested deeper, and returns null when there is
        // no cause or its type is unlisted.
        @JvmStatic
        fun causeStatusCode(error: VolleyError): StatusCode? {
            val cause = error.cause
            val statusCode = when (cause != null) {
                true ->
                    when (cause) {
                        is UnknownHostException -> StatusCode.NET_UNKNOWN_HOST_EXCEPTION
                        is ConnectException -> StatusCode.NET_CONNECTION_EXCEPTION
                        is SocketTimeoutException -> StatusCode.NET_SOCKET_TIMEOUT_EXCEPTION
                        else -> null
                    }
                else -> null
            }
            return statusCode
        }

        // Gathers entity data and key data from the result of `err.Request()`, encodes
        // `err.ServerError()`, and passes these with `err.NoConnectionError()` and the converted
        // bytes to `com.netflix.msl.d.VolleyError`.
        @JvmStatic
        @Throws(MslEntityAuthException::class, MslCryptoException::class)
        fun toMslError(err: com.netflix.msl.client.e.NoConnectionError): com.netflix.msl.d.ParseError {
            val response = err.Request()
            val entityData = com.netflix.msl.j.NetworkError(response.ParseError(), response.JSONException())
            val keyData = com.netflix.msl.client.c.AuthFailureError(response.NetworkError())
            val encoded = com.netflix.msl.f.AuthFailureError.JSONException(err.ServerError())
            val bytes = err.toBytes()
            return com.netflix.msl.d.VolleyError(
                err.NoConnectionError(),
                encoded,
                entityData,
                keyData,
                bytes
            )
        }

        // Gives null when `valueOf()` is null or when the conversion throws any `Exception`, so
        // the last constructor argument above can be null.
        private fun com.netflix.msl.client.e.NoConnectionError.toBytes() =
            valueOf()?.let { string ->
                try {
                    com.netflix.msl.f.AuthFailureError.AuthFailureError(string)
                } catch (e: Exception) {
                    null
                }
            }
    }
}
