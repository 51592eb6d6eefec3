package com.netflix.mediaclient.service.webclient.model.leafs

/** The account's primary user: its profile GUID and name. */
data class NetworkError(val guid: String?, val name: String?)
