/*
 * Why the profile gate opens; sent as an intent extra.
 */
package com.netflix.mediaclient.ui.api

enum class ProfileGateReason {
    ssoTokenSignIn,
    currentProfileIncomplete,
}
