/*
 * Turns in-game events into discrete CL events whose custom data is kept as a JSONObject and
 * merged into the event JSON when it is serialized. Custom events go through create, which checks
 * the size of their JSON string and parses it; other events are read by reflection through their
 * own get-methods in extractFields. addToJson and addMap convert each value by its runtime type
 * through ExtCLUtils, recursing into maps, and toJSONObject reuses that conversion to copy the
 * stored fields onto the base event JSON. The context type is set to the event name, or to
 * "ExceptionOccurred" when the JSON could not be parsed.
 */
package com.netflix.nfgsdk.internal.f

import android.graphics.Color
import android.text.TextUtils
import com.b.e.EventSender
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.util.ExtCLUtils
import com.netflix.games.events.Custom
import com.netflix.games.events.InGameEvent
import com.netflix.mediaclient.Log
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlin.jvm.JvmStatic

/**
 * A discrete CL event that carries the custom fields of an in-game event.
 *
 * @param name a string identifier defining the event type
 * @param fields a [JSONObject] that will be embedded in the event
 */
public class ParseError(
    name: String,
    private val fields: JSONObject
) : DiscreteEvent() {

    public companion object {
        /**
         * Tag passed to every Log.NetworkError call in this class.
         */
        private const val NETWORK_TAG = "nf_GenericInGameEvent"

        /**
         * Lookup table and row width read by decode; the width is the char code of decodeWidth.
         */
        private val decodeTable: CharArray = charArrayOf()
        private val decodeWidth: Char = '\u0002'

        /**
         * Builds a [ParseError] from the provided `event`. [Custom] events use
         * their JSON data, all others the values of their own getters.
         */
        @JvmStatic
        @Throws(IllegalArgumentException::class)
        public fun fromEvent(
            event: InGameEvent
        ): ParseError {
            // Custom events already hold their data as a JSON string, so create handles the size
            // check and parsing for them.
            return if (event is Custom) {
                create(
                    clTypeName = event.name,
                    eventDataJson = event.data
                )
            } else {
                val fields = extractFields(
                    event = event
                )
                // The limit is checked on the serialized fields in UTF-8 bytes, so multi-byte
                // characters count more than once, and exactly 8000 bytes still passes.
                require(
                    fields.toString().toByteArray().size <= 8000
                ) {
                    "The event data for event ${event.name} provided " +
                        "exceeds the maximum byte limit of 8000"
                }
                // apply sets the context type before the event is returned, so callers never see
                // an event without one.
                ParseError(
                    name = event.name,
                    fields = fields
                ).apply { addContextType(event.name) }
            }
        }

        /**
         * Creates a [ParseError] of the given type from a [String] holding a
         * JSON object. Data over 8000 bytes is rejected; JSON that can't be
         * parsed yields an error object in an event of context type
         * "ExceptionOccurred".
         */
        @JvmStatic
        @Throws(IllegalArgumentException::class)
        public fun create(
            clTypeName: String,
            eventDataJson: String
        ): ParseError {
            // The raw string is measured before parsing, so whitespace and formatting count toward
            // the limit.
            require(
                eventDataJson.toByteArray().size <= 8000
            ) {
                "The event data for event $clTypeName provided " +
                    "exceeds the maximum byte limit of 8000"
            }
            // The Boolean in the pair selects the context type below.
            val fieldResult = parseFields(
                type = clTypeName,
                fieldsJson = eventDataJson
            )
            val newEvent = ParseError(
                fields = fieldResult.first,
                name = clTypeName
            )
            // The context type tells whether the event data could be parsed.
            return if (fieldResult.second) {
                newEvent.apply { addContextType(clTypeName) }
            } else {
                newEvent.apply { addContextType("ExceptionOccurred") }
            }
        }

        private fun parseFields(
            type: String,
            fieldsJson: String
        ): Pair<JSONObject, Boolean> {
            // Returns the parsed fields and `true`, or an object describing
            // the parse error and `false`.
            return try {
                val fields = JSONObject(fieldsJson)
                Pair(fields, true)
            } catch (e: JSONException) {
                val errorMessage = "Error parsing event json for type $type"
                // The exception is logged here because the event itself keeps only its message
                // text.
                Log.NetworkError(NETWORK_TAG, errorMessage, e)
                // A single-entry map whose key comes from decode; the value is the message
                // followed directly by e.message, which becomes "null" when the exception has no
                // message.
                val failedFields = hashMapOf(
                    decode("", TextUtils.indexOf("", "") + 5, (-16777117 - Color.rgb(0, 0, 0)).toByte()).intern() to errorMessage + e.message
                )
                // Returning false makes create tag the event "ExceptionOccurred" instead of the
                // type name.
                Pair(JSONObject(failedFields), false)
            }
        }

        @Suppress("TooGenericExceptionCaught")
        private fun extractFields(
            event: InGameEvent
        ): JSONObject {
            val fields = JSONObject()
            val eventClass = event::class.java
            // methods lists public methods, including inherited ones; the filter keeps only those
            // declared by the runtime class itself, so getClass and getters from supertypes are
            // skipped.
            eventClass.methods
                .asSequence()
                .filter { it.name.startsWith("get") && it.declaringClass == event::class.java }
                .forEach { getterMethod ->
                    try {
                        // Called with no arguments; a get-method that needs parameters throws here
                        // and is handled by the catch below.
                        val getterResult = getterMethod.invoke(event)

                        // Getters that return null add no key at all.
                        getterResult?.let {
                            // Drops "get" and lowercases the next character, e.g. getScore becomes
                            // "score"; a method named just "get" throws on substring and is logged
                            // and skipped by the catch.
                            val fieldName = getterMethod.name.substring(3, 4).lowercase() +
                                getterMethod.name.substring(4)
                            fields.addToJson(
                                key = fieldName,
                                appendee = it
                            )
                        }
                    } catch (e: Exception) {
                        // Only this getter is lost; the loop goes on with the remaining methods.
                        Log.NetworkError(
                            NETWORK_TAG,
                            "Failed to retrieve event variable from class ${eventClass.name}, method ${getterMethod.name}"
                        )
                    }
                }
            return fields
        }

        @Suppress("UNCHECKED_CAST")
        private fun JSONObject.addToJson(key: String, appendee: Any) {
            // Branches on the runtime type so that each kind of value uses the matching ExtCLUtils
            // helper.
            when (appendee) {
                is JSONObject -> ExtCLUtils.addJsonToJson(this, key, appendee)
                is JSONArray -> ExtCLUtils.addJsonArrayToJson(this, key, appendee)
                is List<*> -> {
                    // Empty lists add no key.
                    if (appendee.isNotEmpty()) {
                        // The element type is taken from the first element alone, and the rest of
                        // the list is cast to that same type.
                        when (appendee[0]) {
                            is Int -> ExtCLUtils.addIntArrayToJson(
                                this,
                                key,
                                (appendee as List<Int>).toIntArray()
                            )
                            is Boolean -> ExtCLUtils.addBooleanArrayToJson(
                                this,
                                key,
                                (appendee as List<Boolean>).toBooleanArray()
                            )
                            is Double -> ExtCLUtils.addJsonArrayToJson(
                                this,
                                key,
                                JSONArray(appendee.map { it as Double }.toDoubleArray())
                            )
                            is Long -> ExtCLUtils.addLongArrayToJson(
                                this,
                                key,
                                (appendee as List<Long>).toLongArray()
                            )
                            is String -> ExtCLUtils.addStringArrayToJson(
                                this,
                                key,
                                appendee.map { it.toString() }.toTypedArray()
                            )
                            is Enum<*> -> ExtCLUtils.addEnumArrayToJson(
                                this,
                                key,
                                appendee.map { it as Enum<*> }.toTypedArray()
                            )
                            else -> ExtCLUtils.addJsonArrayToJson(this, key, JSONArray(appendee))
                        }
                    }
                }
                is Map<*, *> -> {
                    // Map keys are cast to String without a check.
                    addMap(
                        key = key,
                        map = appendee as Map<String, *>
                    )
                }
                else -> ExtCLUtils.addObjectToJson(this, key, appendee)
            }
        }

        private fun JSONObject.addMap(
            key: String,
            map: Map<String, *>
        ) {
            val mapJson = JSONObject()
            // Each entry is converted with addToJson, so nested maps and lists recurse; an entry
            // that throws JSONException is logged and left out.
            map.forEach { (k, v) ->
                try {
                    mapJson.addToJson(k, v!!)
                } catch (e: JSONException) {
                    Log.NetworkError(NETWORK_TAG, "Failed to add map entry $k - $v")
                }
            }
            // An empty map adds no key, matching the handling of empty lists.
            if (map.isNotEmpty()) {
                try {
                    // mapJson is a JSONObject, so this goes through the addJsonToJson branch.
                    addToJson(key, mapJson)
                } catch (e: JSONException) {
                    Log.NetworkError(NETWORK_TAG, "Failed to add fields object: $mapJson")
                }
            }
        }

        // Decodes an obfuscated string literal.
        private fun decode(encoded: String, size: Int, key: Byte): String {
            val arr1 = encoded.toCharArray()
            // The loop index and temporaries are static fields on EventSender, so concurrent calls
            // would overwrite each other's state without this lock.
            return synchronized(EventSender.values) {
                val arr2 = decodeTable
                val length = decodeWidth.code
                val newArr = CharArray(size)
                var yi: Int = size

                // With an odd size, the last character has no partner and is shifted by key alone.
                if (size % 2 != 0) {
                    yi = size - 1
                    newArr[yi] = (arr1[yi].code - key).toChar()
                }

                if (yi > 1) {
                    EventSender.JSONException = 0

                    // Characters are processed in pairs, advancing the shared index by 2 each
                    // time.
                    while (EventSender.JSONException < yi) {
                        EventSender.ParseError = arr1[EventSender.JSONException]
                        EventSender.NetworkError = arr1[EventSender.JSONException + 1]

                        // A pair of identical characters is shifted by key and does not use the
                        // table.
                        if (EventSender.ParseError == EventSender.NetworkError) {
                            newArr[EventSender.JSONException] = (EventSender.ParseError.code - key).toChar()
                            newArr[EventSender.JSONException + 1] = (EventSender.NetworkError.code - key).toChar()
                        } else {
                            EventSender.NoConnectionError = EventSender.ParseError.code / length
                            EventSender.Request = EventSender.ParseError.code % length
                            EventSender.AuthFailureError = EventSender.NetworkError.code / length
                            EventSender.valueOf = EventSender.NetworkError.code % length

                            // When both characters fall in the same column, each row index moves
                            // back by one, wrapping around, before the table lookup.
                            if (EventSender.Request == EventSender.valueOf) {
                                EventSender.NoConnectionError = (EventSender.NoConnectionError + length - 1) % length
                                EventSender.AuthFailureError = (EventSender.AuthFailureError + length - 1) % length
                                val pos1 = EventSender.NoConnectionError * length + EventSender.Request
                                val pos2 = EventSender.AuthFailureError * length + EventSender.valueOf
                                newArr[EventSender.JSONException] = arr2[pos1]
                                newArr[EventSender.JSONException + 1] = arr2[pos2]
                            } else if (EventSender.NoConnectionError == EventSender.AuthFailureError) {
                                EventSender.Request = (EventSender.Request + length - 1) % length
                                EventSender.valueOf = (EventSender.valueOf + length - 1) % length
                                val pos1 = EventSender.NoConnectionError * length + EventSender.Request
                                val pos2 = EventSender.AuthFailureError * length + EventSender.valueOf
                                newArr[EventSender.JSONException] = arr2[pos1]
                                newArr[EventSender.JSONException + 1] = arr2[pos2]
                            } else {
                                // Otherwise the two characters swap columns while keeping their
                                // rows.
                                val pos1 = EventSender.NoConnectionError * length + EventSender.valueOf
                                val pos2 = EventSender.AuthFailureError * length + EventSender.Request
                                newArr[EventSender.JSONException] = arr2[pos1]
                                newArr[EventSender.JSONException + 1] = arr2[pos2]
                            }
                        }
                        EventSender.JSONException += 2
                    }
                }

                for (i in 0 until size) {
                    // Every output character, including the odd last one, is XORed with the same
                    // constant.
                    newArr[i] = (newArr[i].code xor 13722).toChar()
                }

                String(newArr)
            }
        }
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject {
        // Starts from the base event JSON, so the stored fields sit next to the base class's
        // entries.
        val json = super.toJSONObject()
        fields.keys()
            .forEach { key ->
                val field = fields[key]
                // Each stored value is converted again through addToJson, so nested objects and
                // arrays go through the same ExtCLUtils helpers as during extraction.
                json.addToJson(
                    key = key,
                    appendee = field
                )
            }
        return json
    }
}
