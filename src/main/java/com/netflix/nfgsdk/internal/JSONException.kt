package com.netflix.nfgsdk.internal

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.deviceauth.ParseError
import com.netflix.mediaclient.util.removeExclusiveContext
import com.netflix.mediaclient.util.removeIfExclusiveContext
import java.util.Locale
import org.json.JSONObject

/**
 *  Internal JSONException class. Applies automation test params such as api stack, network speed, country and language.
 */
object JSONException {
    /**
     * Single shared instance. The constructor is internal, so code outside this module cannot
     * create another.
     */
    val noConnectionError = NoConnectionError()

    class NoConnectionError internal constructor() {
        fun logPreferences(context: Context) {
            // MODE_PRIVATE keeps this prefs file readable only by this app.
            val args = context.getSharedPreferences(NFG_NAME, Context.MODE_PRIVATE)
            val preferencesMap = args.all

            // An empty map logs only this line, and the loop below then logs nothing.
            if (preferencesMap.isEmpty()) {
                Log.NetworkError(NF_AUTO, "Preferences map is empty")
            } else {
                Log.NetworkError(NF_AUTO, "Logging preferences map:")
            }
            for ((key, value) in preferencesMap) {
                Log.NetworkError(NF_AUTO, "$key: $value")
            }
        }

        /**
         * Parses the automation test params stored in shared prefs, if present.
         *
         * @param context Application context
         * @return Test params JSONObject
         */
        private fun loadTestParams(context: Context): JSONObject? {
            // When this flag is false, nothing is loaded and applyTestParams leaves every stored
            // key untouched.
            if (!com.netflix.mediaclient.util.JSONException.AuthFailureError) {
                return null
            }

            val testParamsRawString = removeExclusiveContext.NetworkError(context, PREF_AUTOMATION_TEST_PARAM, null)
            if (testParamsRawString == null) {
                Log.NetworkError(NF_AUTO, "Automation test params not found")
                return null
            }

            var json: JSONObject
            try {
                json = JSONObject(testParamsRawString)
            } catch (e: org.json.JSONException) {
                Log.NetworkError(NF_AUTO, "Unable to parse automation test params: $e")
                // A malformed string yields an empty object rather than null, so applyTestParams
                // then removes every key in preferenceKeys.
                json = JSONObject()
            }
            return json
        }

        /**
         * Applies the test params using shared prefs; empty params are removed.
         *
         * @param context Application context
         */
        private fun applyTestParams(context: Context) {
            val paramsJson = loadTestParams(context) ?: return
            for (key in preferenceKeys) {
                // optString returns an empty string for a missing key, so an absent param removes
                // the stored value instead of keeping it.
                val value = paramsJson.optString(key)
                if (value.isEmpty()) {
                    removeExclusiveContext.NetworkError(context, key)
                } else {
                    removeExclusiveContext.AuthFailureError(context, key, value)
                }
            }
        }

        /**
         * Apply all params from shared prefs
         *
         * @param context Application context
         */
        fun applyAll(context: Context) {
            // Runs first because preferenceKeys holds the same stack, country, language and
            // network_speed keys that the later steps read, so test params are stored before they
            // are read.
            applyTestParams(context)
            applyNetworkSpeed(context, removeExclusiveContext.NetworkError(context, PREF_AUTOMATION_NETWORK_SPEED, null))
            applyStack(context, removeExclusiveContext.NetworkError(context, PREF_AUTOMATION_STACK, null))
            // These pass the destination override key; the source value is read inside each
            // method.
            applyCountry(context, PREF_AUTOMATION_COUNTRY_OVERRIDE)
            applyLanguage(context, PREF_AUTOMATION_LANGUAGE_OVERRIDE)
        }

        /**
         * Apply the user network speed from shared prefs
         *
         * @param context Application context
         */
        private fun applyNetworkSpeed(context: Context, selectNetworkSpeed: String?) {
            if (removeIfExclusiveContext.AuthFailureError(selectNetworkSpeed)) {
                return
            }

            // toInt throws NumberFormatException for a non-numeric value, and nothing here catches
            // it.
            val networkSpeed = com.netflix.mediaclient.net.d.JSONException.ParseError
                .NoConnectionError(selectNetworkSpeed!!.toInt())
            com.netflix.mediaclient.net.d.AuthFailureError.NoConnectionError
                .AuthFailureError(context, networkSpeed.NoConnectionError())
        }

        /**
         * Apply the user stack from parameters
         *
         * @param context Application context
         * @param userStackChoice The stack id to use
         */
        private fun applyStack(context: Context, userStackChoice: String?) {
            if (removeIfExclusiveContext.AuthFailureError(userStackChoice)) {
                return
            }
            // Locale.ENGLISH makes upper-casing independent of the device locale. Under a Turkish
            // locale "i" would become a dotted capital İ.
            val stackId = ParseError.NoConnectionError(userStackChoice!!.uppercase(Locale.ENGLISH))
            // Unknown ids are logged and ignored, leaving the stored stack unchanged.
            if (!ParseError.JSONException(stackId)) {
                Log.NetworkError(NF_AUTO, "bad userStack choice - ignore $userStackChoice")
                return
            }
            // When this equals the current setting, the method returns before the call and the
            // write below, so nothing changes.
            if (stackId == com.netflix.mediaclient.service.deviceauth.NoConnectionError.NoConnectionError(context).ParseError()) {
                Log.NetworkError(NF_AUTO, "launchStackChoice: $stackId is already the current stack setting. Nothing to do.")
                return
            }
            com.netflix.mediaclient.util.b.AuthFailureError.JSONException(context, null)
            Log.NetworkError(NF_AUTO, "changeApiStack setting stack to: $userStackChoice")
            // Stores the upper-cased stackId, not the raw choice shown in the log.
            removeExclusiveContext.JSONException(context, PREF_API_STACK, stackId)
        }

        /**
         * Copies the automation country, upper-cased, into the given override pref
         *
         * @param pref Key of the country override pref
         */
        private fun applyCountry(context: Context, pref: String) {
            val country = removeExclusiveContext.NetworkError(context, PREF_AUTOMATION_COUNTRY, null)
            if (removeIfExclusiveContext.AuthFailureError(country)) {
                return
            }
            // The value is only upper-cased. It is not checked against any list of country codes.
            val iso3CountryCode = country!!.uppercase(Locale.ENGLISH)
            removeExclusiveContext.AuthFailureError(context, pref, iso3CountryCode)
        }

        /**
         * Copies the automation language, upper-cased, into the given override pref
         *
         * @param pref Key of the language override pref
         */
        private fun applyLanguage(context: Context, pref: String) {
            val lang = removeExclusiveContext.NetworkError(context, PREF_AUTOMATION_LANGUAGE, null)
            if (removeIfExclusiveContext.AuthFailureError(lang)) {
                return
            }
            val locale = lang!!.uppercase(Locale.ENGLISH)
            removeExclusiveContext.AuthFailureError(context, pref, locale)
        }

        companion object {
            private const val NF_AUTO = "nf_AutomationUtils"
            private const val NFG_NAME = "nfxpref"
            private const val PREF_AUTOMATION_TEST_PARAM = "test_params"
            private const val PREF_AUTOMATION_NETWORK_SPEED = "network_speed"
            private const val PREF_AUTOMATION_STACK = "stack"
            private const val PREF_AUTOMATION_COUNTRY = "country"
            private const val PREF_AUTOMATION_LANGUAGE = "language"
            private const val PREF_AUTOMATION_COUNTRY_OVERRIDE = "debug_override_preference_country"
            private const val PREF_AUTOMATION_LANGUAGE_OVERRIDE = "debug_override_preference_language"
            private const val PREF_API_STACK = "api_stack_preference"

            /**
             * List of shared prefs keys for the possible test params to be supplied by automation
             */
            private val preferenceKeys: List<String> =
                listOf("stack", "country", "language", "pft_id", "pft_scenario", "network_speed")
        }
    }
}
