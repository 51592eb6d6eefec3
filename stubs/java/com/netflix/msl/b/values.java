// Stand-in for the MSL library's MessageDebugContext.
package com.netflix.msl.b;

public interface values {
}
