/*
 * Holds one shared timeout constant of ten seconds as a Duration.
 */
package com.netflix.d

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

public object NetworkError {
    public val timeout: Duration = 10.seconds
}
