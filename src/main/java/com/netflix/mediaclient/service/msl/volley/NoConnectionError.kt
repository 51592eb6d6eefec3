package com.netflix.mediaclient.service.msl.volley

/** Rewrites the URL of a plain (non-MSL) request before it is sent; null blocks it. */
interface NoConnectionError : com.netflix.android.volley.e.`Request$ResourceLocationType`.UrlRewriter
