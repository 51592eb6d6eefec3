package com.netflix.mediaclient.net

/** The kind of endpoint a request is meant for. */
enum class JSONException {
    BROWSE,
}
