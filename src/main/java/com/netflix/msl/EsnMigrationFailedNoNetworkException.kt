package com.netflix.msl

/** Thrown when the ESN migration cannot run because there is no network. */
class EsnMigrationFailedNoNetworkException(message: String? = null) : Exception(message)
