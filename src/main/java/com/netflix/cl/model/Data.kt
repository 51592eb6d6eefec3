package com.netflix.cl.model

import com.netflix.cl.util.ExtCLUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Everything the client logger records: a chain of type names (most general first) and named
 * fields, written out by [toJSONObject].
 */
abstract class Data(vararg fields: Pair<String, Any?>) : JsonSerializer {
    private val types = ArrayList<String>()
    private val fields = linkedMapOf(*fields)

    fun addContextType(type: String) {
        types.add(type)
    }

    fun addStringToJson(json: JSONObject, key: String, value: String?) =
        ExtCLUtils.addStringToJson(json, key, value)

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject {
        val json = JSONObject()
        if (types.isNotEmpty()) json.put("type", JSONArray(types.asReversed()))
        fields.forEach { (key, value) -> ExtCLUtils.addObjectToJson(json, key, value) }
        return json
    }
}

/** A model value that is written out as its fields only. */
open class Model(vararg fields: Pair<String, Any?>) : Data(*fields)

class ErrorDetails(
    errorCode: String?,
    errorName: String?,
    errorMessage: String?,
    stackTrace: String?,
    cause: String?
) : Model(
    "errorCode" to errorCode, "errorName" to errorName, "errorMessage" to errorMessage,
    "stackTrace" to stackTrace, "cause" to cause
)
