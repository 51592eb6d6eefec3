// Stand-in for the MSL library's keyless crypto context.
package com.netflix.msl.e;

public final class Request$ResourceLocationType implements ServerError {
}
