package com.netflix.mediaclient.service.deviceauth.b

import com.netflix.mediaclient.android.app.Status

/** The MSL crypto registry's listeners. */
interface ParseError {
    /** Told how the crypto setup ended. */
    interface JSONException {
        /** The DRM is ready. */
        fun JSONException()

        /** The DRM resources were reclaimed. */
        fun ParseError()

        fun NetworkError(status: Status)
    }
}
