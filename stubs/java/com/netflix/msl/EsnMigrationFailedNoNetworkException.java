// Stand-in for the MSL library's EsnMigrationFailedNoNetworkException: an ESN migration that found no network.
package com.netflix.msl;

public class EsnMigrationFailedNoNetworkException extends MslException {
    public EsnMigrationFailedNoNetworkException(ParseError error, Throwable cause) {
        super(error, null, cause);
    }
}
