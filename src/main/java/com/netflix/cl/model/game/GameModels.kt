/*
 * Enums and Model values nested inside game events. Enums are written by constant name, so
 * renaming a constant changes the logged value.
 */
package com.netflix.cl.model.game

import com.netflix.cl.model.Model

enum class AppStateType { none, foregrounded, backgrounded }

enum class EngagementType { active, inactive }

enum class ErrorType { config, identity, cloudSave, leaderboardApi, statsApi, handledException }

enum class LeaderboardService { fetchInfo, fetchTop, fetchAroundUser, fetchMore, fetchUser }

enum class StatsService { submitStat, submitStatNow, fetchAggregatedStat }

enum class PlayerStatus { ok, notFound, unavailable }

enum class PlayerIdentityServiceStatus { ok, errorUnknown, errorLimitExceeded, errorNetwork, errorPlatformNotInitialized }

/**
 * This is separate from the API's PlayerIdentity interface; it writes only {"playerId":...}, or {}
 * when playerId is null.
 */
class PlayerIdentity(playerId: String?) : Model("playerId" to playerId)

/**
 * Both parts are optional in effect: a null identity is dropped, and status is written by name,
 * e.g. "notFound".
 */
class PlayerIdentityResult(identity: PlayerIdentity?, status: PlayerStatus) : Model("identity" to identity, "status" to status)

/**
 * This is separate from the API's StatItem. name, value and aggregationType are all nullable, and
 * any null one is omitted.
 */
class StatItem(name: String?, value: Long?, aggregationType: String?) :
    Model("name" to name, "value" to value, "aggregationType" to aggregationType)
