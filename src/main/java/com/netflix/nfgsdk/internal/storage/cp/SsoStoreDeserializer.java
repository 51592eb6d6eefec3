/*
 * Parses a JSON string back into an NgpSsoStoreBlob using the converter from
 * ParseError.NetworkError(). It reports the name "ngpssostore", matching SsoStoreSerializer, so
 * both sides refer to the same stored data.
 */
package com.netflix.nfgsdk.internal.storage.cp;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;
import com.netflix.nfgsdk.internal.storage.ParseError;

final class SsoStoreDeserializer extends com.netflix.nfgsdk.internal.storage.JSONException {
  /**
   * Both callbacks are handed unchanged to the JSONException constructor.
   */
  public SsoStoreDeserializer(
    final com.netflix.nfgsdk.internal.storage.NoConnectionError successCallback,
    final NgpStoreApi.NetworkError failedCallback
  ) {
    super(successCallback, failedCallback);
  }

  @Override
  public final Object NetworkError(final String string) {
    return (NgpStoreApi.NgpSsoStoreBlob) ParseError
      .NetworkError()
      .fromJson(string, NgpStoreApi.NgpSsoStoreBlob.class);
  }

  @Override
  public final String NetworkError() {
    return "ngpssostore";
  }
}
