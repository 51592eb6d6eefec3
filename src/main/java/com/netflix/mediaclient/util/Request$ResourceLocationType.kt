package com.netflix.mediaclient.util

/** The kind of device. */
enum class `Request$ResourceLocationType` {
    PHONE,
    TABLET,
    ANDROID_TV,
    ANDROID_STB,
    CHROME_OS,
    SMART_DISPLAY,
}
