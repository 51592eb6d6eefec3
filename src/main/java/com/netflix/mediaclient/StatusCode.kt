package com.netflix.mediaclient

/** Result codes of the SDK; 0 and above succeed, below 0 fail. */
enum class StatusCode(private val value: Int) {
    OK(0),
    INTERNAL_ERROR(-1),
    NETWORK_ERROR(-2),
    NO_CONNECTIVITY(-3),
    NET_CONNECTION_EXCEPTION(-4),
    NET_SOCKET_TIMEOUT_EXCEPTION(-5),
    NET_UNKNOWN_HOST_EXCEPTION(-6),
    SERVER_ERROR(-7),
    RESPONSE_PARSE_ERROR(-8),
    INIT_FAILURE(-9),
    DRM_FAILURE_CDM_GENERIC_ERROR(-20),
    DRM_FAILURE_MEDIADRM_STATE_EXCEPTION(-21),
    ESN_MIGRATION_REQUIRED(-22),
    SIGNIN_NO_SSO_TOKEN(-30),
    CONSUME_SSO_TOKEN_FAILURE(-31),
    CONSUME_SSO_TOKEN_INVALID(-32),
    USER_SIGNIN_FAILURE_DEFAULT(-33),
    USER_SIGNIN_FAILURE_INELIGIBLE(-34),
    USER_NOT_INITIALIZED(-35),
    OFFLINE_TOKEN_EXPIRED(-36),
    PROFILE_SWITCH_UNKNOWN_PROFILE(-40),
    PROFILE_SWITCH_NO_GAME_PROFILE(-41),
    PROFILE_SWITCH_NO_USER_TOKEN(-42),
    PROFILE_SWITCH_WRONG_PIN(-43),
    NGP_ACCESS_APP_UPDATE_REQUIRED(-50);

    /** The numeric code. */
    fun AuthFailureError(): Int = value

    /** True for a success code. */
    fun NoConnectionError(): Boolean = value >= 0

    companion object {
        /** The code with this number, or null. */
        @JvmStatic
        fun JSONException(value: Int): StatusCode? = entries.firstOrNull { it.value == value }
    }
}
