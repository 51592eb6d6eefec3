// Stand-in for the MSL library's UserAuthenticationData: user credentials carried as a plain object.
package com.netflix.msl.h;

public abstract class NoConnectionError {
}
