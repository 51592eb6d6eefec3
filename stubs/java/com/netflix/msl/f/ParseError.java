// Stand-in for the MSL library's MslContext: the client's MSL settings, handed through to the control.
package com.netflix.msl.f;

public interface ParseError {
}
