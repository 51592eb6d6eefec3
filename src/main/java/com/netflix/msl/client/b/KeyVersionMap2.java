/*
 * Same layout as KeyVersionMap: one keyVersion entry in decimal text, with the owner kept beside
 * it.
 */
package com.netflix.msl.client.b;

import java.util.HashMap;

class KeyVersionMap2 extends HashMap<String, String> {
    final int keyVersion;
    final NoConnectionError owner;

    KeyVersionMap2(NoConnectionError noConnectionError, int keyVersion) {
        this.owner = noConnectionError;
        this.keyVersion = keyVersion;
        put("keyVersion", Integer.toString(keyVersion));
    }
}
