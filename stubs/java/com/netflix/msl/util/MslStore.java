// Stand-in for the MSL library's MslStore: the master token and its crypto context; this carrier keeps none.
package com.netflix.msl.util;

public interface MslStore {
    com.netflix.msl.j.ParseError NetworkError();

    com.netflix.msl.e.ServerError NoConnectionError(com.netflix.msl.j.ParseError masterToken);
}
