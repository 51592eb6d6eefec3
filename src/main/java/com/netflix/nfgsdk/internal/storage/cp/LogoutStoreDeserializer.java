/*
 * Parses a JSON string back into a LogoutStoreBlob using the converter from
 * ParseError.NetworkError(). It reports the name "logoutstore", the same string
 * LogoutStoreSerializer returns, so reading and writing refer to one stored value.
 */
package com.netflix.nfgsdk.internal.storage.cp;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;
import com.netflix.nfgsdk.internal.storage.ParseError;

final class LogoutStoreDeserializer extends com.netflix.nfgsdk.internal.storage.JSONException {
  /**
   * Both callbacks are handed unchanged to the JSONException constructor.
   */
  public LogoutStoreDeserializer(
    final com.netflix.nfgsdk.internal.storage.NoConnectionError successCallback,
    final NgpStoreApi.NetworkError failedCallback
    ) {
    super(successCallback, failedCallback);
  }

  @Override
  public final Object NetworkError(final String string) {
    return (NgpStoreApi.LogoutStoreBlob) ParseError
      .NetworkError()
      .fromJson(string, NgpStoreApi.LogoutStoreBlob.class);
  }

  @Override
  public final String NetworkError() {
    return "logoutstore";
  }
}
