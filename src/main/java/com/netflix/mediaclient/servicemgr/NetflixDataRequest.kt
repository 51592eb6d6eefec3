package com.netflix.mediaclient.servicemgr

/** A request for data that the request sender queues. */
interface NetflixDataRequest
