/*
 * A string map that starts with one entry, keyVersion, holding the integer as decimal text, so 3
 * is stored as "3".
 */
package com.netflix.msl.client.b;

import java.util.HashMap;

class KeyVersionMap extends HashMap<String, String> {
    final int keyVersion;
    final NoConnectionError owner;

    KeyVersionMap(NoConnectionError noConnectionError, int keyVersion) {
        this.owner = noConnectionError;
        this.keyVersion = keyVersion;
        put("keyVersion", Integer.toString(keyVersion));
    }
}
