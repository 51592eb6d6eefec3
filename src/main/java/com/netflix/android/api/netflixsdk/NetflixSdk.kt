/*
 * Methods that take an Activity work with that activity's SDK UI: sign-in check, access button and
 * menu. The others need no activity and cover the version string, crash breadcrumbs and handled
 * exceptions, analytics events and the locale.
 */
package com.netflix.android.api.netflixsdk

import android.app.Activity
import com.netflix.android.api.common.CrashReporterConfig
import com.netflix.games.events.InGameEvent

/**
 * Core SDK functions: sign-in, SDK UI, crash reporting, analytics events and locale.
 */
interface NetflixSdk {
    fun getSdkVersion(): String

    fun checkUserAuth(activity: Activity)

    fun leaveBreadcrumb(message: String)

    fun logHandledException(throwable: Throwable)

    /**
     * The config is nullable, so callers must handle the case where none is returned.
     */
    fun getCrashReporterConfig(): CrashReporterConfig?

    fun sendCLEvent(clTypeName: String, eventDataJson: String)

    fun logInGameEvent(inGameEvent: InGameEvent)

    fun showNetflixAccessButton(activity: Activity)

    fun hideNetflixAccessButton(activity: Activity)

    /**
     * location is a plain Int with no enum, so callers pass the raw value.
     */
    fun showNetflixMenu(activity: Activity, location: Int)

    fun hideNetflixMenu(activity: Activity)

    fun setLocale(locale: Locale?)
}
