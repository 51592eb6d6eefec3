package com.netflix.mediaclient.service.deviceauth;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

/** Passes the device id store read to the device auth agent. */
final class values$5 extends NgpStoreApi.NetworkError<NgpStoreApi.NgpDeviceIdStoreBlob> {
    private final values.NetworkError callback;

    values$5(values.NetworkError callback) {
        this.callback = callback;
    }

    @Override
    public void onNgpStoreReadDone(NgpStoreApi.NgpDeviceIdStoreBlob blob) {
        callback.JSONException(blob);
    }
}
