/*
 * Converts an NgpDeviceIdStoreBlob to JSON with the converter from ParseError.NetworkError(). It
 * uses the name "ngpdeviceidstore", which DeviceIdStoreDeserializer also returns when reading the
 * data back.
 */
package com.netflix.nfgsdk.internal.storage.cp;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;
import com.netflix.nfgsdk.internal.storage.ParseError;

final class DeviceIdStoreSerializer extends com.netflix.nfgsdk.internal.storage.AuthFailureError {
  public DeviceIdStoreSerializer(com.netflix.nfgsdk.internal.storage.NoConnectionError errorListener, NgpStoreApi.NgpDeviceIdStoreBlob stringData) {
    super(errorListener, stringData);
  }

  @Override
  public final String NoConnectionError(Object data) {
    // If data is anything other than an NgpDeviceIdStoreBlob, this cast throws ClassCastException
    // before any JSON is produced.
    NgpStoreApi.NgpDeviceIdStoreBlob blob = (NgpStoreApi.NgpDeviceIdStoreBlob) data;
    return ParseError.NetworkError().toJson(blob);
  }

  @Override
  public final String NoConnectionError() {
    return "ngpdeviceidstore";
  }
}
