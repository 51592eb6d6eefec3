/*
 * Turns a push payload string into a small JSON object that holds only three tracking ids. The
 * constructor fills jsonTrackingInfo once, and toString and toJSONObject then expose it, the
 * latter as the same mutable instance. Null or unparseable input leaves the object empty.
 */
package com.netflix.nfgsdk.internal.h

import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.Log
import org.json.JSONException
import org.json.JSONObject

internal class JsonTrackingInfo(jsonData: String?) : TrackingInfo {
    private val logTag="pushTrackingInfo"
    private val trackingInfoKey="trackingInfo"
    private val localTrackingGuidKey="localTrackingGuid"
    private val messageUuidKey="messageUuid"
    private val trackingUuidKey="trackingUuid"
    private val messageGuidKey="messageGuid"

    private val jsonTrackingInfo = JSONObject()

    init{
        if(jsonData != null){
           try{
            var jsonPayload = JSONObject(jsonData)
            // Example: {"localTrackingGuid":"g"} gives trackingUuid, messageUuid and messageGuid
            // the value "g".
            if(jsonPayload.has(localTrackingGuidKey)){
                val msgId = jsonPayload.optString(localTrackingGuidKey)
                jsonTrackingInfo.putOpt(trackingUuidKey,msgId)
                jsonTrackingInfo.putOpt(messageUuidKey,msgId)
                jsonTrackingInfo.putOpt(messageGuidKey, msgId)
            }

            // now extract additional information from trackingInfo
            if(jsonPayload.has(trackingInfoKey)){
                val jsonTrackingInfoStr = jsonPayload.optString(trackingInfoKey)
                try{
                    // From here fields are copied from the nested object, so its values overwrite
                    // those set from localTrackingGuid. If it fails to parse, copying falls back
                    // to the outer payload.
                    jsonPayload = JSONObject(jsonTrackingInfoStr)
                }catch(ex: Exception){
                    Log.ParseError(logTag, "can't parse push trackingInfo ")
                }

            }
            // interesting fields add them to new jsonTrackingInfo
            copyField(trackingUuidKey, jsonPayload, jsonTrackingInfo)
            copyField(messageUuidKey, jsonPayload, jsonTrackingInfo)
            copyField(messageGuidKey, jsonPayload, jsonTrackingInfo)

           }catch(ex2: java.lang.Exception){
            Log.ParseError(logTag, "can't parse push payload")
           }
        }
    }

    override fun toString(): String {
        return jsonTrackingInfo.toString()
    }

    @Throws(JSONException::class)
    override fun toJSONObject(): JSONObject {
        return jsonTrackingInfo
    }

    private fun copyField(fieldName: String, from: JSONObject, to: JSONObject){
        try{
            // optString stores the value as text, so a numeric id becomes a string, and absent
            // fields leave the target untouched.
            if (from.has(fieldName)) to.putOpt(fieldName,from.optString(fieldName))
        }catch(ex: Exception){
            Log.ParseError(logTag, "can't parse ${fieldName}")
        }
    }
}
