package com.netflix.android.api.netflixsdk

/**
 * Contains all relevant details for the "logged in" profile.
 *
 * @property gamerProfileId Identifier of the profile. NOTE: This field is being deprecated, see @Deprecated below for details.
 *
 * @property loggingId A unique id for a profile.
 * This is only for logging purpose and shouldn't be used for any data association. [deprecated]
 *
 * @property netflixAccessToken The Netflix access token of the profile.
 *
 * @property playerId The unique identifier for a gaming user.
 *
 * @property locale contains the Locale data for the current profile.
 */
data class NetflixProfile(
    @Deprecated(message = "If the game is currently using this as a primary key to local or cloud storage, " +
            "please continue using this field. Although the field is marked deprecated, Netflix is " +
            "committed to supporting this field for the lifetime of the game. Do not start storing any new " +
            "data using the playerId as the primary key due to this deprecation. For existing games that " +
            "currently do not consume this field, if the" +
            "use case arises in the future, please use playerId instead as your primary key. Please do not mix-and-match " +
            "gamerProfileId and playerId in your data tables. The gamerProfileId field will be removed from " +
            "NetflixProfile in a future release, however, the SDK will provide an alternate way for existing " +
            "games to query it.",
        replaceWith = ReplaceWith("playerId"),
        level = DeprecationLevel.WARNING
    )
    @JvmField var gamerProfileId: String?,
    @Deprecated(message = "Assuming that no data, other than logs, should be associated with the " +
            "loggingId, any references to this field can be safely replaced with playerId. This field will be " +
            "removed from the Netflix SDK in a future release.",
        replaceWith = ReplaceWith("playerId"),
        level = DeprecationLevel.WARNING) @JvmField var loggingId: String?,
    @JvmField var netflixAccessToken: String?,
    @JvmField val playerId: String,
    @JvmField var locale: Locale,
)  {
    /**
     * For debugging and logging purpose only
     */
    override fun toString(): String {
        // The raw string is passed through trimIndent, so the shared leading indentation is
        // dropped. Values other than the access token, which is masked, are interpolated as they
        // are, so a null field prints as the text null inside quotes.
        return """{
            "gamerProfileId": "${gamerProfileId}",
            "loggingId": "${loggingId}",
            "playerId": "${playerId}",
            "netflixAccessToken": "${if (netflixAccessToken == null) null else "***"}",
            "locale": "${locale}"
            }""".trimIndent()
    }

    @Deprecated(message = "If the game is currently using this as a primary key to local or cloud storage, " +
            "please continue using this field. Although the field is marked deprecated, Netflix is " +
            "committed to supporting this field for the lifetime of the game. Do not start storing any new " +
            "data using the playerId as the primary key due to this deprecation. For existing games that " +
            "currently do not consume this field, if the" +
            "use case arises in the future, please use playerId instead as your primary key. Please do not mix-and-match " +
            "gamerProfileId and playerId in your data tables. The gamerProfileId field will be removed from " +
            "NetflixProfile in a future release, however, the SDK will provide an alternate way for existing " +
            "games to query it.",
        replaceWith = ReplaceWith("playerId"),
        level = DeprecationLevel.WARNING
    )
    // Because the properties are @JvmField, no getters are generated. This function gives
    // method-style access to the same field, and since the field is a var it returns the value
    // current at call time.
    fun gamerProfileId(): String? = gamerProfileId

    @Deprecated(message = "Assuming that no data, other than logs, should be associated with the " +
            "loggingId, any references to this field can be safely replaced with playerId. This field will be " +
            "removed from the Netflix SDK in a future release.",
        replaceWith = ReplaceWith("playerId"),
        level = DeprecationLevel.WARNING
    )
    // This carries the same deprecation as the loggingId property, so callers using either the
    // field or the method get the same warning.
    fun loggingId(): String? = loggingId

    // WARNING level keeps existing calls compiling. The replacement is the @JvmField property of
    // the same name, which holds the same value.
    @Deprecated(message = "Replace with netflixAccessToken.",
        replaceWith = ReplaceWith("netflixAccessToken"),
        level = DeprecationLevel.WARNING)
    fun netflixAccessToken(): String? = netflixAccessToken

    @Deprecated(message = "Replace with locale.",
        replaceWith = ReplaceWith("locale"),
        level = DeprecationLevel.WARNING)
    // Unlike the other accessors this returns a non-null type, because locale is declared
    // non-null.
    fun locale(): Locale = locale

}
