package com.netflix.games.events

/**
 * Base of the events a game logs; the public getters of a subclass become the event's fields.
 */
abstract class InGameEvent(val name: String)
