package com.netflix.mediaclient.service.msl

/** The MSL user a request is sent for. */
fun interface MSLUserCredentialRegistry {
    /** The user's id (the profile GUID). */
    fun ParseError(): String?
}
