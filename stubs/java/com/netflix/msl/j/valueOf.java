// Stand-in for the MSL library's UserIdToken, a plain object here.
package com.netflix.msl.j;

public class valueOf {
}
