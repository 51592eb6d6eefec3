package com.netflix.msl.client.b;

/**
 * The owner of the "keyVersion" parameter maps (KeyVersionMap, KeyVersionMap2); they call none of its members.
 */
interface NoConnectionError {
}
