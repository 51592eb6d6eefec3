// Stand-in for the MSL library's object decoder that the tokenizer wrapper reads from.
package com.netflix.msl.io;

public abstract class reinitForVppa {
    abstract TimeoutError nextObject() throws MslEncoderException;

    abstract void close();
}
