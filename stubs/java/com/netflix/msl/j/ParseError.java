// Stand-in for the MSL library's MasterToken, a plain object here.
package com.netflix.msl.j;

public class ParseError {
}
