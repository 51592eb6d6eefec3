// Stand-in for the game's server: plain JSON GraphQL over HTTP on loopback, in memory, with the
// accounts of accounts.json. It answers every operation that the SDK sends; the access check is
// always refused.
package stubs.server

import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

class StandInServer(accountsJson: String = StandInServer::class.java.getResource("/accounts.json")!!.readText()) {
    class Profile(val guid: String, val name: String, val pin: String?, val kids: Boolean, var handle: String?)
    class Account(val email: String, val password: String, val profiles: List<Profile>)
    /** [stats]: stat name to how values aggregate ("max" or "sum"); [leaderboards]: name to its stat. */
    class Data(val accounts: List<Account>, val stats: Map<String, String>, val archivedStats: List<String>, val leaderboards: Map<String, String>)
    class Snapshot(val id: String, val createTimestamp: Long, val base64Data: String)

    private val gson = GsonBuilder().serializeNulls().create()
    private val data = gson.fromJson(accountsJson, Data::class.java)
    private var server: HttpServer? = null
    private var account: Account? = null
    private var profile: Profile? = null
    private val ssoTokens = HashMap<String, Account>()
    private val slots = HashMap<String, MutableMap<String, Snapshot>>()
    private val statValues = HashMap<String, MutableMap<String, Long>>()
    private val idempotentKeys = HashSet<String>()
    private var nextId = 0

    /** The push token each account consented to notifications with, by email. */
    val pushTokens = HashMap<String, String>()

    /** The requests that were not GraphQL (client logging), as they came. */
    val otherRequests = ArrayList<String>()

    /** Starts on [port] (a free loopback port by default) and returns it. */
    fun start(port: Int = 0): Int {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            val answer = synchronized(this) { answer(body) }.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        http.start()
        server = http
        return http.address.port
    }

    fun stop() {
        server?.stop(0)
    }

    @Suppress("UNCHECKED_CAST")
    private fun answer(body: String): String {
        val request = runCatching { gson.fromJson(body, Map::class.java) as Map<String, Any?> }.getOrNull()
        val query = request?.get("query") as? String
        if (query == null) {
            otherRequests.add(body)
            return "{}"
        }
        return try {
            val variables = (request["variables"] as? Map<String, Any?>).orEmpty()
            val result = GraphQLDocument(query).execute(request["operationName"] as? String, variables, root(), ABSTRACT_TYPES)
            gson.toJson(mapOf("data" to result))
        } catch (e: Exception) {
            gson.toJson(mapOf("errors" to listOf(mapOf("message" to e.message)), "data" to null))
        }
    }

    private fun newId(prefix: String) = "$prefix-${++nextId}"

    private fun text(value: String) = mapOf("__typename" to "LocalizedString", "value" to value)

    private fun alert(message: String) = mapOf(
        "__typename" to "AlertDialog", "title" to text("Handle"), "message" to text(message), "errorCode" to "HANDLE_UNAVAILABLE",
        "dismissAction" to mapOf("label" to text("OK")), "secondaryAction" to null
    )

    private fun playerId(profile: Profile) = "player-${profile.guid}"

    private fun publicIdentity(profile: Profile) =
        mapOf("__typename" to "UPIPublicIdentity", "handle" to profile.handle?.let { mapOf("fullHandle" to it) })

    private fun profileObject(profile: Profile, owner: Boolean) = mapOf(
        "__typename" to "Profile", "guid" to profile.guid, "userId" to "user-${profile.guid}", "name" to profile.name,
        "isAccountOwner" to owner, "isKids" to profile.kids, "isPinLocked" to (profile.pin != null), "primaryLanguage" to "en",
        "avatar" to mapOf("url" to "/avatar/${profile.guid}.png"), "publicIdentity" to publicIdentity(profile),
        "publicIdentityConfiguration" to mapOf(
            "__typename" to "UPIConfiguration",
            "handleConfiguration" to mapOf(
                "__typename" to "UPIHandleConfiguration", "handleMinLength" to 3, "handleMaxLength" to 16,
                "handlePattern" to "^[A-Za-z0-9_]+$", "isHandleRequired" to false
            )
        ),
        "ngpPlayer" to mapOf("id" to playerId(profile), "languageSelectedForGame" to "en", "languageSelectedForNetflixUI" to "en")
    )

    private fun accountObject(account: Account) = mapOf(
        "__typename" to "Account", "ownerGuid" to account.profiles.first().guid,
        "profiles" to account.profiles.mapIndexed { i, p -> profileObject(p, i == 0) }
    )

    private fun snapshotObject(snapshot: Snapshot) = mapOf(
        "__typename" to "NGPProgress_Snapshot", "id" to snapshot.id, "createTimestamp" to snapshot.createTimestamp,
        "directDownload" to mapOf("base64Data" to snapshot.base64Data)
    )

    private fun profileSlots() = slots.getOrPut(profile?.guid ?: "") { LinkedHashMap() }

    private val allProfiles get() = data.accounts.flatMap { it.profiles }

    /** A leaderboard's entries, best first, with their positions and ranks. */
    private fun leaderboardEntries(stat: String): List<Map<String, Any?>> {
        val sorted = statValues[stat].orEmpty().entries.sortedByDescending { it.value }
        return sorted.mapIndexed { i, (guid, value) ->
            val player = allProfiles.first { it.guid == guid }
            mapOf(
                "__typename" to "NGPLeaderboard_Entry", "position" to i + 1,
                "rank" to sorted.indexOfFirst { it.value == value } + 1, "statValue" to value, "guid" to guid,
                "player" to mapOf("__typename" to "NGPPlayer", "id" to playerId(player), "publicIdentity" to publicIdentity(player))
            )
        }
    }

    /** Entries from index [from] (inclusive) to [to] (exclusive), with cursors that are entry indexes. */
    private fun page(entries: List<Map<String, Any?>>, from: Int, to: Int): Map<String, Any?> {
        val start = from.coerceIn(0, entries.size)
        val end = to.coerceIn(start, entries.size)
        return mapOf(
            "__typename" to "NGPLeaderboard_EntriesConnection",
            "pageInfo" to mapOf(
                "__typename" to "PageInfo", "hasNextPage" to (end < entries.size), "hasPreviousPage" to (start > 0),
                "startCursor" to if (end > start) "$start" else null, "endCursor" to if (end > start) "${end - 1}" else null
            ),
            "edges" to entries.subList(start, end).map { mapOf("node" to it) }
        )
    }

    /** The signed-in account; a token field without one is an error (the field is non-null). */
    private fun signedIn() = account ?: error("Not signed in")

    private fun intArg(args: Map<String, Any?>, name: String) = (args[name] as? Number)?.toInt()

    @Suppress("UNCHECKED_CAST")
    private fun root(): Map<String, Any?> = mapOf(
        "ngpSdkConfig" to { _: Map<String, Any?> ->
            mapOf(
                "androidSdkConfig" to mapOf(
                    "isDeviceIdTokenDisabled" to false, "isSharedLogoutDisabled" to false, "isSsoDisabled" to false,
                    "ssoRevokedAppPackages" to emptyList<String>()
                ),
                "isRemoteDebugLoggerEnabled" to false
            )
        },
        "ngpLoginConfiguration" to { _: Map<String, Any?> ->
            mapOf(
                "flowKey" to "password", "recaptchaConfiguration" to mapOf("siteKey" to "", "timeoutMs" to 10000),
                "userLoginId" to mapOf("minLength" to 5, "maxLength" to 50, "validationPattern" to "^[^@\\s]+@[^@\\s]+$"),
                "password" to mapOf("minLength" to 4, "maxLength" to 60, "validationPattern" to "^.+$"),
                "customerSupport" to mapOf("phoneNumber" to "")
            )
        },
        "countries" to { _: Map<String, Any?> ->
            listOf(mapOf("phoneCodePrefix" to "+1", "code" to "US", "name" to mapOf("value" to "United States")))
        },
        "ngpLogin" to { args: Map<String, Any?> ->
            val credentials = args["credentials"] as Map<String, Any?>
            val found = data.accounts.firstOrNull { it.email.equals(credentials["userLoginId"] as? String, ignoreCase = true) }
            when {
                found == null -> mapOf("__typename" to "LoginFailure", "cause" to "INCORRECT_USER_LOGIN_ID")
                found.password != credentials["password"] -> mapOf("__typename" to "LoginFailure", "cause" to "INCORRECT_PASSWORD")
                else -> {
                    account = found
                    profile = null
                    mapOf("__typename" to "LoginSuccess", "account" to accountObject(found))
                }
            }
        },
        "createSSOToken" to { _: Map<String, Any?> -> signedIn().let { newId("sso").also { token -> ssoTokens[token] = it } } },
        "createAutoLoginToken" to { _: Map<String, Any?> -> signedIn().let { newId("autologin") } },
        "renewSSOToken" to { args: Map<String, Any?> ->
            val owner = ssoTokens.remove(args["ssoToken"])
            if (owner == null) mapOf("__typename" to "SSOTokenNotRenewed", "reason" to "TOKEN_INVALID")
            else mapOf("__typename" to "SSOTokenRenewed", "ssoToken" to newId("sso").also { ssoTokens[it] = owner })
        },
        "ngpSSOLogin" to { args: Map<String, Any?> ->
            val owner = ssoTokens[args["ssoToken"]]
            if (owner == null) {
                mapOf("__typename" to "NGPSSOLoginFailure", "cause" to "TOKEN_INVALID", "localizedString" to mapOf("value" to { _: Map<String, Any?> -> "Sign in again." }))
            } else {
                account = owner
                profile = null
                mapOf("__typename" to "NGPSSOLoginSuccess", "account" to accountObject(owner))
            }
        },
        "account" to { _: Map<String, Any?> -> account?.let { accountObject(it) } },
        "ngpProfileSwitch" to { args: Map<String, Any?> ->
            val target = account?.profiles?.firstOrNull { it.guid == args["targetProfileGuid"] }
            val pin = args["profileAccessPin"] as? String
            fun failure(reason: String, message: String) =
                mapOf("__typename" to "NGPProfileSwitchFailure", "reason" to reason, "localizedString" to text(message))
            when {
                target == null -> failure("CUSTOMER_NOT_FOUND", "This profile is not on the account.")
                target.pin != null && pin.isNullOrEmpty() -> failure("PROFILE_ACCESS_PIN_NOT_SUPPLIED", "Enter the profile's PIN.")
                target.pin != null && target.pin != pin -> failure("PROFILE_ACCESS_PIN_INCORRECT", "Incorrect PIN.")
                else -> {
                    profile = target
                    mapOf(
                        "__typename" to "NGPProfileSwitchSuccess", "accessToken" to mapOf("token" to newId("access")),
                        "ngpProfile" to mapOf("id" to target.guid, "loggingId" to "log-${target.guid}"),
                        "ngpAuthenticatedUser" to mapOf("id" to "user-${target.guid}")
                    )
                }
            }
        },
        "ngpLogout" to { _: Map<String, Any?> ->
            account = null
            profile = null
            mapOf("__typename" to "NGPLogoutSuccess", "message" to "Signed out")
        },
        "ngpCheckAccess" to { _: Map<String, Any?> ->
            mapOf("__typename" to "NGPAccessDeniedError", "action" to "NEEDS_SIGNUP", "localizedString" to text("This account has no access to this game."))
        },
        "ngpProgress_slots" to { _: Map<String, Any?> ->
            profileSlots().map { (id, snapshot) -> mapOf("slotClientId" to id, "currentSnapshot" to mapOf("id" to snapshot.id)) }
        },
        "ngpProgress_slot" to { args: Map<String, Any?> ->
            val id = args["slotClientId"] as? String
            val snapshot = profileSlots()[id]
            if (id.isNullOrEmpty()) mapOf("__typename" to "NGPProgress_ValidationError", "description" to "A slot needs an id")
            else if (snapshot == null) mapOf("__typename" to "NGPProgress_SlotNotFoundError")
            else mapOf("__typename" to "NGPProgress_Slot", "slotClientId" to id, "currentSnapshot" to snapshotObject(snapshot))
        },
        "ngpProgress_saveSlot" to { args: Map<String, Any?> ->
            val input = args["data"] as Map<String, Any?>
            val id = input["slotClientId"] as? String
            val current = profileSlots()[id]
            when {
                id.isNullOrEmpty() -> mapOf("__typename" to "NGPProgress_ValidationError", "description" to "A slot needs an id")
                current != null && current.id != input["currentSnapshotId"] ->
                    mapOf("__typename" to "NGPProgress_SlotConflictError", "currentSnapshot" to snapshotObject(current))
                else -> {
                    val base64 = (input["data"] as Map<String, Any?>)["base64Data"] as String
                    val snapshot = Snapshot(newId("snapshot"), System.currentTimeMillis(), base64)
                    profileSlots()[id] = snapshot
                    mapOf(
                        "__typename" to "NGPProgress_SaveSlotSuccess",
                        "slot" to mapOf("slotClientId" to id, "currentSnapshot" to snapshotObject(snapshot))
                    )
                }
            }
        },
        "ngpProgress_deleteSlot" to { args: Map<String, Any?> ->
            val input = args["data"] as Map<String, Any?>
            val id = input["slotClientId"] as? String
            val current = profileSlots()[id]
            when {
                id.isNullOrEmpty() -> mapOf("__typename" to "NGPProgress_ValidationError", "description" to "A slot needs an id")
                current == null -> mapOf("__typename" to "NGPProgress_SlotNotFoundError")
                input["currentSnapshotId"] != null && current.id != input["currentSnapshotId"] ->
                    mapOf("__typename" to "NGPProgress_SlotConflictError", "currentSnapshot" to snapshotObject(current))
                else -> {
                    profileSlots().remove(id)
                    mapOf("__typename" to "NGPProgress_DeleteSlotSuccess", "slotClientId" to id, "lastSnapshotId" to current.id)
                }
            }
        },
        "ngpStat_submitStatValues" to { args: Map<String, Any?> ->
            (args["data"] as List<Map<String, Any?>>).map { input ->
                val name = input["statDefinitionName"] as String
                val value = (input["statValue"] as Number).toLong()
                val aggregation = data.stats[name]
                when {
                    name in data.archivedStats -> mapOf("__typename" to "NGPStat_ArchivedStatDefinitionError")
                    aggregation == null || profile == null -> mapOf("__typename" to "NGPStat_UnknownStatDefinitionError")
                    else -> {
                        val values = statValues.getOrPut(name) { HashMap() }
                        val key = input["idempotentKey"] as? String
                        if (key == null || idempotentKeys.add(key)) {
                            val old = values[profile!!.guid]
                            values[profile!!.guid] = if (old == null) value else if (aggregation == "sum") old + value else maxOf(old, value)
                        }
                        mapOf(
                            "__typename" to "NGPStat_SubmitStatValueSuccess", "statDefinitionName" to name,
                            "statValue" to value, "aggregatedStatValue" to values[profile!!.guid]
                        )
                    }
                }
            }
        },
        "ngpStat_aggregatedStatValue" to { args: Map<String, Any?> ->
            val name = args["statDefinitionName"] as String
            val value = statValues[name]?.get(profile?.guid)
            when {
                name !in data.stats -> mapOf("__typename" to "NGPStat_UnknownStatDefinitionError")
                value == null -> mapOf("__typename" to "NGPStat_StatValueNotFoundError")
                else -> mapOf("__typename" to "NGPStat_StatValueSuccess", "statDefinitionName" to name, "aggregatedStatValue" to value)
            }
        },
        "ngpLeaderboard" to { args: Map<String, Any?> ->
            val name = args["leaderboardName"] as String
            val stat = data.leaderboards[name]
            if (stat == null) {
                mapOf("__typename" to "NGPLeaderboard_LeaderboardNotFoundError")
            } else {
                val entries = leaderboardEntries(stat)
                val mine = entries.indexOfFirst { it["guid"] == profile?.guid }
                val notFound = mapOf("__typename" to "NGPLeaderboard_EntryNotFoundError")
                mapOf(
                    "__typename" to "NGPLeaderboard", "name" to name, "totalPlayerEntries" to entries.size,
                    "topEntries" to { a: Map<String, Any?> -> page(entries, 0, intArg(a, "first") ?: entries.size) },
                    "playerCentricEntries" to { a: Map<String, Any?> ->
                        val max = intArg(a, "maxEntries") ?: entries.size
                        val from = (mine - max / 2).coerceAtMost(entries.size - max).coerceAtLeast(0)
                        if (mine < 0) notFound else page(entries, from, from + max)
                    },
                    "moreEntries" to { a: Map<String, Any?> ->
                        val after = (a["after"] as? String)?.toIntOrNull()
                        val before = (a["before"] as? String)?.toIntOrNull()
                        val first = intArg(a, "first")
                        val last = intArg(a, "last")
                        when {
                            after != null || first != null -> page(entries, (after ?: -1) + 1, (after ?: -1) + 1 + (first ?: entries.size))
                            else -> page(entries, (before ?: entries.size) - (last ?: entries.size), before ?: entries.size)
                        }
                    },
                    "currentPlayerEntry" to (entries.getOrNull(mine) ?: notFound)
                )
            }
        },
        "ngpPublicUsers" to { args: Map<String, Any?> ->
            (args["userIds"] as List<String>).map { id ->
                val player = allProfiles.firstOrNull { playerId(it) == id }
                if (player == null) {
                    mapOf("__typename" to "NGPPublicUserNotFoundError", "userId" to id, "localizedDescription" to mapOf("value" to "No player $id"))
                } else {
                    mapOf("__typename" to "NGPPublicUser", "id" to id, "publicIdentity" to publicIdentity(player))
                }
            }
        },
        "upiHandleAvailability" to { args: Map<String, Any?> ->
            val handle = args["handle"] as String
            if (allProfiles.any { it.handle.equals(handle, ignoreCase = true) }) {
                mapOf("__typename" to "UPIHandleUnavailableError", "alert" to alert("$handle is taken."))
            } else {
                mapOf("__typename" to "UPIHandleAvailable", "localizedDescription" to text("$handle is available."))
            }
        },
        "upiSetHandle" to { args: Map<String, Any?> ->
            val handle = args["handle"] as String
            val current = profile
            when {
                current == null || allProfiles.any { it !== current && it.handle.equals(handle, ignoreCase = true) } ->
                    mapOf("__typename" to "UPIHandleUnavailableError", "alert" to alert("$handle is taken."))
                else -> {
                    current.handle = handle
                    mapOf("__typename" to "UPISetHandleSuccess", "handle" to mapOf("__typename" to "UPIHandle", "fullHandle" to handle))
                }
            }
        },
        "registerPushConsent" to { args: Map<String, Any?> ->
            account?.let { pushTokens[it.email] = ((args["register"] as Map<*, *>)["pushDeviceInfo"] as Map<*, *>)["deviceToken"] as String }
            mapOf("infos" to listOf(mapOf("success" to (account != null))))
        },
        "revokePushConsent" to { _: Map<String, Any?> -> mapOf("infos" to listOf(mapOf("success" to (account != null)))) },
        "allocateSyntheticTests" to { _: Map<String, Any?> -> emptyList<Any>() }
    )

    companion object {
        /** The union types that fragments name; a fragment on one of them applies to each of its members. */
        private val ABSTRACT_TYPES = setOf("NGPStat_StatValueOutcome", "NGPStat_SubmitStatValueOutcome")

        @JvmStatic
        fun main(args: Array<String>) {
            println("stand-in server on port ${StandInServer().start()}")
        }
    }
}
