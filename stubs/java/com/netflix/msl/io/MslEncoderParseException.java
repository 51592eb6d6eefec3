// Stand-in for the MSL library's MslEncoderParseException.
package com.netflix.msl.io;

public class MslEncoderParseException extends MslEncoderException {
    public MslEncoderParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
