/*
 * Declares a member-less interface that only extends another interface type.
 */
package com.netflix.mediaclient.e.e;

public interface ParseError extends NoConnectionError {
}
