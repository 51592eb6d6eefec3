/*
 * Converts an NgpSsoStoreBlob to JSON with the converter from ParseError.NetworkError(). It uses
 * the name "ngpssostore", which SsoStoreDeserializer also returns when reading the data back.
 */
package com.netflix.nfgsdk.internal.storage.cp;

import com.netflix.nfgsdk.internal.storage.NgpStoreApi;
import com.netflix.nfgsdk.internal.storage.ParseError;

final class SsoStoreSerializer extends com.netflix.nfgsdk.internal.storage.AuthFailureError {
  public SsoStoreSerializer(com.netflix.nfgsdk.internal.storage.NoConnectionError errorListener, NgpStoreApi.NgpSsoStoreBlob stringData) {
    super(errorListener, stringData);
  }

  @Override
  public final String NoConnectionError(Object data) {
    // If data is anything other than an NgpSsoStoreBlob, this cast throws ClassCastException
    // before any JSON is produced.
    NgpStoreApi.NgpSsoStoreBlob blob = (NgpStoreApi.NgpSsoStoreBlob) data;
    return ParseError.NetworkError().toJson(blob);
  }

  @Override
  public final String NoConnectionError() {
    return "ngpssostore";
  }
}
