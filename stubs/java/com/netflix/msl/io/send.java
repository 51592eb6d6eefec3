// Stand-in for the MSL library's tokenizer context, passed through to the tokenizer wrapper.
package com.netflix.msl.io;

public interface send {
}
