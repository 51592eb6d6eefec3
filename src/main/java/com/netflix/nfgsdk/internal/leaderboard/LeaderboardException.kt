/*
 * Checked exception for leaderboard failures that always wraps a message and a cause.
 */
package com.netflix.nfgsdk.internal.leaderboard

class LeaderboardException(message: String, throwable: Throwable) :
    Exception(message, throwable)
