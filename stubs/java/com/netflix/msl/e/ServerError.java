// Stand-in for the MSL library's ICryptoContext: this carrier encrypts and signs nothing.
package com.netflix.msl.e;

public interface ServerError {
}
