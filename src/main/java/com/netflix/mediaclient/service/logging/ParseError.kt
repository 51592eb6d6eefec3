package com.netflix.mediaclient.service.logging

/** The log agent: it sends the events the client logger keeps. */
interface ParseError {
    /** Starts logging anew, after the user signed out. */
    fun Request()

    /** Records that the profile was switched. */
    fun `Request$ResourceLocationType`()
}
