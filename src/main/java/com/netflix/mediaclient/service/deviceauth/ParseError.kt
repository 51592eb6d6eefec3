package com.netflix.mediaclient.service.deviceauth

/**
 * The API stacks the SDK can talk to. PROD unless a debug build has chosen another; the choice is
 * kept by id (the ordinal) in the pref "api_stack_preference".
 */
enum class ParseError {
    PROD, STAGING, TEST, INT;

    companion object {
        /** The stack with this id; PROD for an unknown id. */
        @JvmStatic
        fun ParseError(id: Int): ParseError = values().getOrElse(id) { PROD }

        /** The id of the stack with this name, or -1 when no stack has it. */
        @JvmStatic
        fun NoConnectionError(name: String): Int = values().indexOfFirst { it.name == name }

        /** True when the id names a stack. */
        @JvmStatic
        fun JSONException(id: Int): Boolean = id in values().indices
    }
}
