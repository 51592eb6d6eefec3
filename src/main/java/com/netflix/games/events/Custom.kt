package com.netflix.games.events

/**
 * An in-game event whose fields are given as a JSON object string.
 */
class Custom(name: String, val data: String) : InGameEvent(name)
