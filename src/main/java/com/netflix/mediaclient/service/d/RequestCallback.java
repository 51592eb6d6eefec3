/*
 * Declares a single yes-or-no check on a NetflixDataRequest, for callbacks that decide request by
 * request.
 */
package com.netflix.mediaclient.service.d;

import com.netflix.mediaclient.servicemgr.NetflixDataRequest;

public interface RequestCallback {
    boolean handle(NetflixDataRequest request);
}
