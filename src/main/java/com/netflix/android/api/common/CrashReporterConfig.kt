package com.netflix.android.api.common

/**
 * Configuration of the SDK's crash reporter, as returned by [com.netflix.android.api.netflixsdk.NetflixSdk.getCrashReporterConfig].
 */
interface CrashReporterConfig
