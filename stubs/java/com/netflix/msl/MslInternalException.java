// Stand-in for the MSL library's MslInternalException: an unchecked internal error.
package com.netflix.msl;

public class MslInternalException extends RuntimeException {
    public MslInternalException(String message) {
        super(message);
    }
}
