/*
 * Declares a callback that receives an agent together with its Status.
 */
package com.netflix.mediaclient.service;

import com.netflix.mediaclient.android.app.Status;

public interface NetworkError {
    void AuthFailureError(Agent agent, Status status);
}
