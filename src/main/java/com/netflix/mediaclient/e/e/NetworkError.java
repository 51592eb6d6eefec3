/*
 * Declares member-less interfaces that only join other interface types together.
 */
package com.netflix.mediaclient.e.e;

public interface NetworkError extends com.netflix.mediaclient.e.e.ParseError {
    public interface ParseError extends NoConnectionError.NetworkError {
    }
}
