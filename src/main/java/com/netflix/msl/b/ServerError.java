/*
 * Declares an empty final class with no fields or methods.
 */
package com.netflix.msl.b;

public final class ServerError {}
