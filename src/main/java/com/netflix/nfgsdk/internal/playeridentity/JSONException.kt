/*
 * Single-method sink that receives each discrete event built for logging.
 */
package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.cl.model.event.discrete.DiscreteEvent

internal interface JSONException {
    fun log(event: DiscreteEvent)
}
