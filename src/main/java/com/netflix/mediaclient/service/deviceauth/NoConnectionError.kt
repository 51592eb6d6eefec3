package com.netflix.mediaclient.service.deviceauth

import android.content.Context
import com.netflix.mediaclient.util.removeExclusiveContext

/** The API stack setting of a debug build (pref "api_stack_preference"). */
class NoConnectionError private constructor(private val stackId: Int) {
    /** The id of the chosen stack. */
    fun ParseError(): Int = stackId

    companion object {
        /** Reads the setting; PROD's id when none is stored. */
        @JvmStatic
        fun NoConnectionError(context: Context): NoConnectionError =
            NoConnectionError(removeExclusiveContext.NetworkError(context, "api_stack_preference", ParseError.PROD.ordinal))
    }
}
