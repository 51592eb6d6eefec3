/*
 * Continues device startup after the shared-storage read that DeviceAuthAgentImpl.eventAdded
 * starts when no device ID is known. It logs how long the read took since startTimeMillis and
 * passes the blob to ServerError.NetworkError. If the blob holds a token, it is copied into the
 * agent's deviceId. It then always calls buildDeviceIdsAfterStoreRead, so ESN and crypto setup
 * runs whether or not an ID was found.
 */
package com.netflix.mediaclient.service.deviceauth;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.ServerError;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

class DeviceIdReadCallback implements values.NetworkError {
    final DeviceAuthAgentImpl agent;
    final long startTimeMillis;

    DeviceIdReadCallback(DeviceAuthAgentImpl agent, long startTimeMillis) {
        this.agent = agent;
        this.startTimeMillis = startTimeMillis;
    }

    @Override
    public void JSONException(NgpStoreApi.NgpDeviceIdStoreBlob blob) {
        long elapsedMillis = System.currentTimeMillis() - this.startTimeMillis;
        Log.AuthFailureError("nf_deviceAuthAgent", "%s ngp_store read done. Took: %d, data: %s", this.agent.packageName, Long.valueOf(elapsedMillis), blob);
        ServerError serverError = ServerError.JSONException;
        ServerError.NetworkError(blob);
        // A null blob or a missing token leaves deviceId null, and setup still goes ahead without
        // it.
        if (blob != null && blob.deviceIdToken != null) {
            Log.AuthFailureError("nf_deviceAuthAgent", "%s onDeviceIdFromSharedStorage:: deviceIdToken found: %s", this.agent.packageName, blob.deviceIdToken);
            this.agent.deviceId = blob.deviceIdToken;
        } else {
            Log.ParseError("nf_deviceAuthAgent", "%s onDeviceIdFromSharedStorage:: deviceIdToken is NOT found.", this.agent.packageName);
        }
        this.agent.buildDeviceIdsAfterStoreRead();
    }
}
