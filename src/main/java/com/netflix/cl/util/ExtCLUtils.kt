/*
 * Helpers that write values into client-logger JSON. Each typed helper forwards to
 * addObjectToJson, which picks a JSON form by the value's runtime type and leaves nulls out.
 */
package com.netflix.cl.util

import com.netflix.cl.model.JsonSerializer
import org.json.JSONArray
import org.json.JSONObject

/** Puts values into CL JSON, leaving out nulls. */
object ExtCLUtils {
    /**
     * A null value leaves the key absent; it is not written as JSON null.
     */
    @JvmStatic
    fun addStringToJson(json: JSONObject, key: String, value: String?) {
        if (value != null) json.put(key, value)
    }

    @JvmStatic
    fun addObjectToJson(json: JSONObject, key: String, value: Any?) {
        // Branch order matters: a JsonSerializer is checked before Enum, so an enum that also
        // serializes itself is written as an object.
        when (value) {
            // The null branch is why model fields that are null simply disappear from the output.
            null -> {}
            is JsonSerializer -> json.put(key, value.toJSONObject())
            is Enum<*> -> json.put(key, value.name)
            is Array<*> -> json.put(key, JSONArray().apply { value.forEach { put(toJson(it)) } })
            is Collection<*> -> json.put(key, JSONArray().apply { value.forEach { put(toJson(it)) } })
            else -> json.put(key, value)
        }
    }

    /**
     * This converts only one level, so an array nested inside an array element is put as is,
     * unconverted.
     */
    private fun toJson(value: Any?): Any? = when (value) {
        is JsonSerializer -> value.toJSONObject()
        is Enum<*> -> value.name
        else -> value
    }

    /**
     * JSONObject matches none of the earlier branches, so it reaches else and is put unchanged.
     */
    @JvmStatic
    fun addJsonToJson(json: JSONObject, key: String, value: JSONObject?) = addObjectToJson(json, key, value)

    @JvmStatic
    fun addJsonArrayToJson(json: JSONObject, key: String, value: JSONArray?) = addObjectToJson(json, key, value)

    /**
     * IntArray is not Array<*>, so toList routes it through the Collection branch; intArrayOf(1,2)
     * becomes [1,2].
     */
    @JvmStatic
    fun addIntArrayToJson(json: JSONObject, key: String, value: IntArray?) = addObjectToJson(json, key, value?.toList())

    @JvmStatic
    fun addLongArrayToJson(json: JSONObject, key: String, value: LongArray?) = addObjectToJson(json, key, value?.toList())

    @JvmStatic
    fun addBooleanArrayToJson(json: JSONObject, key: String, value: BooleanArray?) = addObjectToJson(json, key, value?.toList())

    @JvmStatic
    fun addStringArrayToJson(json: JSONObject, key: String, value: Array<String>?) = addObjectToJson(json, key, value)

    @JvmStatic
    fun addEnumArrayToJson(json: JSONObject, key: String, value: Array<Enum<*>>?) = addObjectToJson(json, key, value)
}
