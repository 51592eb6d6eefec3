/*
 * Game events for the client logger. Each passes a "game."-prefixed type and its fields to
 * TypedDiscreteEvent, so SignedOut writes "type": ["game.SignedOut","DiscreteEvent"]. Nested
 * models such as ErrorDetails, StatItem and PlayerIdentity are written as objects with no type
 * key, because Model adds no type names. Enums are written by constant name, and null fields are
 * left out rather than written as JSON null.
 */
package com.netflix.cl.model.event.discrete.game

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.TypedDiscreteEvent
import com.netflix.cl.model.game.AppStateType
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.cl.model.game.PlayerIdentity
import com.netflix.cl.model.game.PlayerIdentityResult
import com.netflix.cl.model.game.PlayerIdentityServiceStatus
import com.netflix.cl.model.game.StatItem
import com.netflix.cl.model.game.StatsService

/**
 * errorType is written by name, e.g. "handledException"; errorDetails becomes a nested object that
 * keeps only its non-null fields.
 */
class ErrorOccurred(errorType: ErrorType, errorDetails: ErrorDetails) :
    TypedDiscreteEvent("game.ErrorOccurred", "errorType" to errorType, "errorDetails" to errorDetails)

/**
 * gameSessionId is omitted when null, while newState and oldState are always written, e.g.
 * "newState":"foregrounded","oldState":"backgrounded".
 */
class AppStateChanged(gameSessionId: String?, newState: AppStateType, oldState: AppStateType) :
    TypedDiscreteEvent("game.AppStateChanged", "gameSessionId" to gameSessionId, "newState" to newState, "oldState" to oldState)

/**
 * When oldPlayerId is null the key is absent, not JSON null, so readers must treat a missing key
 * as no earlier player id.
 */
class PlayerStateEvent(playerId: String?, oldPlayerId: String?, gameSessionId: String?) :
    TypedDiscreteEvent("game.PlayerStateEvent", "playerId" to playerId, "oldPlayerId" to oldPlayerId, "gameSessionId" to gameSessionId)

class PlayerStateRequested(gameSessionId: String?) :
    TypedDiscreteEvent("game.PlayerStateRequested", "gameSessionId" to gameSessionId)

class SignedOut : TypedDiscreteEvent("game.SignedOut")

class GameplayStart(gameSessionId: String?) : TypedDiscreteEvent("game.GameplayStart", "gameSessionId" to gameSessionId)

/**
 * duration is a primitive Long, so it is always written, even when it is 0.
 */
class GameplayStop(duration: Long, gameSessionId: String?) :
    TypedDiscreteEvent("game.GameplayStop", "duration" to duration, "gameSessionId" to gameSessionId)

class GameHeartbeat(duration: Long, gameSessionId: String?) :
    TypedDiscreteEvent("game.GameHeartbeat", "duration" to duration, "gameSessionId" to gameSessionId)

class LeaderboardEventStarted(leaderboardName: String?, requestType: LeaderboardService) :
    TypedDiscreteEvent("game.LeaderboardEventStarted", "leaderboardName" to leaderboardName, "requestType" to requestType)

/**
 * responseCode is nullable and dropped when null; requestType is written by enum name, e.g.
 * "fetchTop".
 */
class LeaderboardEventCompleted(leaderboardName: String?, requestType: LeaderboardService, responseCode: String?) :
    TypedDiscreteEvent(
        "game.LeaderboardEventCompleted",
        "leaderboardName" to leaderboardName, "requestType" to requestType, "responseCode" to responseCode
    )

class StatEventStarted(stat: StatItem, requestType: StatsService) :
    TypedDiscreteEvent("game.StatEventStarted", "stat" to stat, "requestType" to requestType)

/**
 * value here is a primitive Long and is always written; the nested stat's own value is nullable
 * and may be missing inside "stat".
 */
class StatEventCompleted(stat: StatItem, requestType: StatsService, value: Long, responseCode: String?) :
    TypedDiscreteEvent(
        "game.StatEventCompleted",
        "stat" to stat, "requestType" to requestType, "value" to value, "responseCode" to responseCode
    )

/**
 * playerIds goes through the Array branch, so arrayOf("a","b") becomes ["a","b"]; an empty array
 * still writes [] rather than dropping the key.
 */
class GetPlayerIdentitiesRequest(playerIds: Array<String>, requestId: String?) :
    TypedDiscreteEvent("game.GetPlayerIdentitiesRequest", "playerIds" to playerIds, "requestId" to requestId)

/**
 * Each PlayerIdentityResult in results becomes a nested object, and status is written by name,
 * e.g. "errorLimitExceeded".
 */
class GetPlayerIdentitiesResponse(
    status: PlayerIdentityServiceStatus,
    results: Array<PlayerIdentityResult>,
    requestId: String?
) : TypedDiscreteEvent("game.GetPlayerIdentitiesResponse", "status" to status, "results" to results, "requestId" to requestId)

/**
 * identity is nullable; when null the "identity" key is absent, and otherwise it is a nested
 * object holding playerId.
 */
class GetCurrentPlayerIdentity(identity: PlayerIdentity?, gameSessionId: String?, requestId: String?) :
    TypedDiscreteEvent(
        "game.GetCurrentPlayerIdentity",
        "identity" to identity, "gameSessionId" to gameSessionId, "requestId" to requestId
    )
