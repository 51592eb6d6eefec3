package com.netflix.mediaclient.net

import com.netflix.android.volley.VolleyError
import java.io.IOException

/** Carries a Volley error through code that may only throw IOException; the error is the cause. */
class WrappedVolleyIOException(error: VolleyError) : IOException(error)
