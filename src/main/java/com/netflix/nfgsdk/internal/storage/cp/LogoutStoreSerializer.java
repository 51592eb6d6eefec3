/*
 * Converts a LogoutStoreBlob to JSON with the converter from ParseError.NetworkError(). It uses
 * the name "logoutstore", which LogoutStoreDeserializer also returns when reading the data back.
 */
package com.netflix.nfgsdk.internal.storage.cp;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;
import com.netflix.nfgsdk.internal.storage.ParseError;

final class LogoutStoreSerializer extends com.netflix.nfgsdk.internal.storage.AuthFailureError {
  public LogoutStoreSerializer(com.netflix.nfgsdk.internal.storage.NoConnectionError errorListener, NgpStoreApi.LogoutStoreBlob stringData) {
    super(errorListener, stringData);
  }

  @Override
  public final String NoConnectionError(Object data) {
    // If data is anything other than a LogoutStoreBlob, this cast throws ClassCastException before
    // any JSON is produced.
    NgpStoreApi.LogoutStoreBlob blob = (NgpStoreApi.LogoutStoreBlob) data;
    return ParseError.NetworkError().toJson(blob);
  }

  @Override
  public final String NoConnectionError() {
    return "logoutstore";
  }
}
