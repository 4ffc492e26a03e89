// Stand-in for the app's backend: the scholarship routes (part P8): contracts by rarity, seeded from data/scholarship.json.
package backend

import java.util.concurrent.ConcurrentHashMap

/**
 * Each rarity's contracts on offer (listed_count) and requirements; a learner whose account's spent energy and earned cups meet a
 * rarity's needs takes one of its contracts: an NFT character of that rarity is added to the account (slot "scholarship", its id the
 * contract id and auth token) and the count drops. Terminating a contract removes its character and lists the contract again.
 */
class ScholarshipRoutes(private val state: State) {
    private val seed = state.content.scholarship["contracts"].obj()
    private val listed = ConcurrentHashMap(seed.mapValues { it.value.obj()["listed_count"].int() })

    /** The contracts running, by contract id: the rented character and its rarity. */
    private val contracts = ConcurrentHashMap<String, Profile>()

    private fun stats(account: Account) = mapOf(
        "earned_stars" to account.profiles.sumOf { it.stars },
        "earned_cups" to account.profiles.sumOf { it.cups },
        "energy_spend" to account.profiles.sumOf { it.energySpent },
    )

    /** Whether the account's spent energy and earned cups meet [contract]'s needs. */
    private fun meets(contract: Map<String, Any?>, stats: Map<String, Int>) =
        contract["energy_needed"].int() <= stats["energy_spend"]!! && contract["cups_needed"].int() <= stats["earned_cups"]!!

    /** The profile list's scholarship_ready: the account meets some rarity's needs. */
    fun ready(account: Account) = stats(account).let { stats -> seed.values.any { meets(it.obj(), stats) } }

    /** GET /api/1.0/wb2/scholarship/userStatsForClients: the account's stars, cups and spent energy. */
    fun userStats(call: Call): Any = stats(call.session().account)

    /** GET /api/1.0/wb2/scholarship/availableContractsByRarityForClients: each rarity's requirements, rewards and count on offer. */
    fun available(call: Call): Any {
        call.session()
        return seed.mapValues { (rarity, c) -> c.obj() + ("listed_count" to listed[rarity]) }
    }

    /** POST /api/1.0/wb2/scholarship/startContractByRarityForClients {"rarity"}: the rented character's avatar and auth token. */
    fun start(call: Call): Any {
        val account = call.session().account
        val rarity = (call.body["rarity"] as? Number)?.toInt()?.toString() ?: throw HttpError(400, "BadRequest", "rarity is required")
        val contract = seed[rarity]?.obj() ?: throw HttpError(404, "NotFound", "No contracts of rarity $rarity")
        if (!meets(contract, stats(account)))
            throw HttpError(403, "RequirementsNotMet", "Spend more energy and earn more cups first")
        var taken = false
        listed.computeIfPresent(rarity) { _, n -> if (n > 0) (n - 1).also { taken = true } else n }
        if (!taken) throw HttpError(409, "NoContracts", "No contracts of this rarity are listed")
        val profile = state.addProfile(account).apply { slotType = "scholarship"; characterType = "nft"; this.rarity = rarity.toInt() }
        contracts[profile.id] = profile
        val host = call.request.header("host")
        return mapOf("avatar_url" to if (profile.avatar.startsWith("/")) "http://$host${profile.avatar}" else profile.avatar, "auth_token" to profile.id)
    }

    /** POST /api/1.0/wb2/scholarship/terminateForClients {"ids"}: ends the caller's contracts of these ids; an unknown id is refused. */
    fun terminate(call: Call): Any {
        val account = call.session().account
        val ids = call.body["ids"].list().map { it as String }
        val mine = ids.map { id -> contracts[id]?.takeIf { it.account == account } ?: throw HttpError(404, "NotFound", "No contract $id") }
        mine.forEach { p ->
            contracts.remove(p.id)
            account.profiles.remove(p)
            listed.merge(p.rarity.toString(), 1, Int::plus)
        }
        return Unit
    }
}
