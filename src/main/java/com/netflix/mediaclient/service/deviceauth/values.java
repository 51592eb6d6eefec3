package com.netflix.mediaclient.service.deviceauth;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

final class values {
    /** Receives the device id blob read from the shared store. */
    interface NetworkError {
        void JSONException(NgpStoreApi.NgpDeviceIdStoreBlob blob);
    }
}
