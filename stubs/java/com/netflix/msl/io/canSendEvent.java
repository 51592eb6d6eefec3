// Stand-in for the MSL library's MslTokenizer: yields the objects of a stream one by one.
package com.netflix.msl.io;

public abstract class canSendEvent {
    protected abstract TimeoutError NetworkError() throws MslEncoderException;
}
