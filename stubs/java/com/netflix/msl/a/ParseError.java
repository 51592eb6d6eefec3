// Stand-in for the MSL library's KeyRequestData: key-exchange request data carried as a plain object.
package com.netflix.msl.a;

public abstract class ParseError {
}
