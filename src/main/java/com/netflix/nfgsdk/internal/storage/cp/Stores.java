/*
 * Pairs each store with its reader or writer, and NgpStoreApi asks for a new one on every read and
 * write. Readers receive the read callback and writers the blob to serialize, and each one is
 * built with null as its first argument.
 */
package com.netflix.nfgsdk.internal.storage.cp;

import com.netflix.nfgsdk.internal.storage.AuthFailureError;
import com.netflix.nfgsdk.internal.storage.JSONException;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;

/** The readers and writers of the three stores. */
public final class Stores {
    public static JSONException deviceIdReader(NgpStoreApi.NetworkError<?> callback) {
        return new DeviceIdStoreDeserializer(null, callback);
    }

    public static JSONException ssoReader(NgpStoreApi.NetworkError<?> callback) {
        return new SsoStoreDeserializer(null, callback);
    }

    public static JSONException logoutReader(NgpStoreApi.NetworkError<?> callback) {
        return new LogoutStoreDeserializer(null, callback);
    }

    public static AuthFailureError deviceIdWriter(NgpStoreApi.NgpDeviceIdStoreBlob blob) {
        return new DeviceIdStoreSerializer(null, blob);
    }

    public static AuthFailureError ssoWriter(NgpStoreApi.NgpSsoStoreBlob blob) {
        return new SsoStoreSerializer(null, blob);
    }

    public static AuthFailureError logoutWriter(NgpStoreApi.LogoutStoreBlob blob) {
        return new LogoutStoreSerializer(null, blob);
    }
}
