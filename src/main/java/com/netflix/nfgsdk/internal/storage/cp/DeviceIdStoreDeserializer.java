/*
 * Parses a JSON string back into an NgpDeviceIdStoreBlob using the converter from
 * ParseError.NetworkError(). It reports the name "ngpdeviceidstore", the same string
 * DeviceIdStoreSerializer returns, so reader and writer refer to the same stored data.
 */
package com.netflix.nfgsdk.internal.storage.cp;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;
import com.netflix.nfgsdk.internal.storage.ParseError;

final class DeviceIdStoreDeserializer extends com.netflix.nfgsdk.internal.storage.JSONException {
  /**
   * Both callbacks are handed unchanged to the JSONException constructor.
   */
  public DeviceIdStoreDeserializer(
    final com.netflix.nfgsdk.internal.storage.NoConnectionError successCallback,
    final NgpStoreApi.NetworkError failedCallback) {
    super(successCallback, failedCallback);
  }

  @Override
  public final Object NetworkError(final String string) {
    return (NgpStoreApi.NgpDeviceIdStoreBlob) ParseError
        .NetworkError()
        .fromJson(string, NgpStoreApi.NgpDeviceIdStoreBlob.class);
  }

  @Override
  public final String NetworkError() {
    return "ngpdeviceidstore";
  }
}
