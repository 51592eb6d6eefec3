/*
 * Holds an ESN string and returns it unchanged.
 */
package com.netflix.mediaclient.service.deviceauth.c

/** The device's ESN. */
class JSONException(private val esn: String) {
    fun `Request$ResourceLocationType`(): String = esn
}
