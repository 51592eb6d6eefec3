package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.util.removeExclusiveContext
import java.util.UUID

/** The install's unique id (kept once made) and the game's id (its package). */
class GameIdProvider(private val context: Context) {
    fun uniqueId(): String =
        removeExclusiveContext.NetworkError(context, "nf_game_unique_id", null) ?: UUID.randomUUID().toString()

    fun gameId(): String = context.packageName
}
