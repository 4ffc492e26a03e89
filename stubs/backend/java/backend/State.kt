// Stand-in for the app's backend: its state (accounts, tokens, profiles, energy …) and seed content.
package backend

import com.squareup.moshi.Moshi
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

typealias Json = Map<String, Any?>

object JsonIo {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java)

    fun parse(text: String): Any? = if (text.isBlank()) null else adapter.fromJson(text)

    fun write(value: Any?): String = adapter.toJson(value)
}

@Suppress("UNCHECKED_CAST")
fun Any?.obj(): Json = this as? Json ?: emptyMap()

@Suppress("UNCHECKED_CAST")
fun Any?.list(): List<Any?> = this as? List<Any?> ?: emptyList()

fun Any?.int(): Int = (this as Number).toInt()

/** The seed content: the JSON files of stubs/backend/data, read once at start. */
class Content(private val files: Map<String, Any?>) {
    val config: Json get() = files["config"].obj()
    val languages: List<Any?> get() = files["languages"].list()
    val wordGroups: List<Any?> get() = files["wordsets"].list()
    val grammarTest: List<Any?> get() = files["grammar_test"].list()
    val grammar: List<Any?> get() = files["grammar"].list()
    val quests: List<Any?> get() = files["quests"].list()
    val market: List<Any?> get() = files["market"].list()
    val marketFees: Json get() = files["market_fees"].obj()
    val swapPrices: Json get() = files["swap_prices"].obj()
    val dialogs: Json get() = files["dialogs"].obj()
    val translations: Json get() = files["translations"].obj()
    val chatbot: Json get() = files["chatbot"].obj()
    val scholarship: Json get() = files["scholarship"].obj()
    val pvp: Json get() = files["pvp"].obj()
    val faq: Json get() = files["faq"].obj()

    fun configInt(key: String): Int = config[key].int()

    companion object {
        fun load(dir: File): Content = Content(
            requireNotNull(dir.takeIf { it.isDirectory }) { "No backend data folder $dir" }.listFiles { f -> f.name.endsWith(".json") }.orEmpty()
                .associate { it.name.removeSuffix(".json") to JsonIo.parse(it.readText()) },
        )
    }
}

class Account(
    val id: String,
    var login: String? = null,
    var password: String? = null,
    var firebaseToken: String? = null,
    var deviceId: String? = null,
    var walletPublicKey: String? = null,
) {
    val ampId: String = "amp-$id"
    /** The login the profile answers: the e-mail, or a guest's own (answered with confirmed false; the app signs it to bind a wallet). */
    val profileLogin: String? get() = login ?: "guest-$id".takeIf { firebaseToken == null }
    val profiles = mutableListOf<Profile>()
    var subscribed = false
    /** While the subscription is in its free trial (until these epoch seconds; 0: none), in-game L-stars can't be claimed. */
    var trialEndsAt = 0L
    var lstars = 0.0
    var passwordResetCode: String? = null
    var banned = false
}

class Profile(val id: String, val account: Account, val number: Int, val createdAt: Long, content: Content) {
    var nickname = "Learner $number"
    var avatar = content.config["avatars"].list().let { it[(number - 1) % it.size] as String }
    var nativeLanguage = content.config["default_native_language"] as String
    var languageLevel = content.config["default_language_level"] as String
    var characterType = "free"
    /** The profile list's slot_type: "free", "normal" (a bought character) or "scholarship" (rented by a contract). */
    var slotType = "free"
    var rarity = 1
    var xp = 0
    var stars = 0
    var cups = 0
    var banned = false

    /** Energy as of [energyAt] (epoch seconds); it grows by one every regen period up to the max. */
    var energy = content.configInt("energy_max")
    var energyAt = createdAt
    val learnedWords = mutableSetOf<Int>()
    val startedWords = mutableSetOf<Int>()

    /** Hearts left per training type (wordset, grammar, dialogue); a missing type has all of them. */
    val hearts = mutableMapOf<String, Int>()
    var energySpent = 0
    var wordsetsFinished = 0
    val finishTimes = mutableListOf<Long>()
    var grammarsFinished = 0
    val grammarStars = mutableMapOf<String, Int>()
    val completedQuests = mutableSetOf<String>()

    /** L-stars the character earned with its trainings, by day (epoch day): its daily_reward_earnings range. */
    val earnedByDay = mutableMapOf<Long, Double>()
}

/** Who a token stands for: an account, and once one is chosen, one of its profiles. */
class Session(val account: Account, val profile: Profile?, val deviceId: String? = null)

class State(val content: Content) {
    val accounts = ConcurrentHashMap<String, Account>()
    val sessions = ConcurrentHashMap<String, Session>()
    val oneTimeTokens = ConcurrentHashMap<String, Session>()

    /** Solana wallet balances in lamports, by address. */
    val lamports = ConcurrentHashMap<String, Long>()

    /** SPL token balances (in whole tokens), by "owner mint" (part P9). */
    val tokens = ConcurrentHashMap<String, java.math.BigDecimal>()

    /** Clients (x-client header) the backend no longer serves: they are told to update. */
    val retiredClients: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Requests to the support desk, in the order they came (SupportRoutes). */
    val supportTickets = java.util.concurrent.CopyOnWriteArrayList<SupportTicket>()

    /** Open game sockets, shown as players online. */
    val socketsOpen = java.util.concurrent.atomic.AtomicInteger()

    /** The captcha lots already passed with a finished word set or dialogue (checkFinishCaptcha). */
    val finishCaptchaLots: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** When set, a chat's finish answers only once it is released: the answer comes later, as over a slow network. */
    @Volatile var chatFinishGate: java.util.concurrent.Semaphore? = null

    /** When set, a translation answers only once it is released, as over a slow network. */
    @Volatile var translateGate: java.util.concurrent.Semaphore? = null

    fun now(): Long = System.currentTimeMillis() / 1000

    fun newId(): String = UUID.randomUUID().toString()

    fun issueToken(account: Account, profile: Profile?, deviceId: String? = null): String =
        newId().also { sessions[it] = Session(account, profile, deviceId) }

    fun session(request: Request): Session? = request.header("X-Auth-Token-Letmespeak")?.let { sessions[it] }

    fun newAccount(): Account = Account(newId()).also { accounts[it.id] = it }

    fun addProfile(account: Account): Profile =
        Profile(newId(), account, account.profiles.size + 1, now(), content).also { account.profiles += it }

    fun findProfile(id: String): Profile? = accounts.values.firstNotNullOfOrNull { a -> a.profiles.find { it.id == id } }

    fun accountByLogin(login: String): Account? = accounts.values.find { it.login.equals(login, ignoreCase = true) }

    /** Current energy after regeneration; stored back so spending starts from it. */
    fun energyNow(p: Profile): Int {
        val max = content.configInt("energy_max")
        val regen = content.configInt("energy_regen_seconds")
        val gained = ((now() - p.energyAt) / regen).toInt()
        if (p.energy >= max) { p.energyAt = now(); return p.energy }
        if (gained > 0) {
            p.energy = minOf(max, p.energy + gained)
            p.energyAt += gained.toLong() * regen
        }
        return p.energy
    }

    /**
     * L-stars a training earned go to the profile's account and count toward the character's earnings of the day.
     * Answers the welcome statuses (Lstar410, Lstar820) of the marks the character's earned L-stars passed with them.
     */
    fun earn(p: Profile, lstars: Double): List<String> {
        val before = p.earnedByDay.values.sum()
        p.account.lstars += lstars
        p.earnedByDay.merge(now() / 86400, lstars, Double::plus)
        return listOf(410, 820).filter { before < it && before + lstars >= it }.map { "Lstar$it" }
    }

    /** The L-stars [right] rewarded answers earn (config.lstar_per_right_answer each). */
    fun lstarsFor(right: Int): Double = right * (content.config["lstar_per_right_answer"] as Number).toDouble()

    /** Index into the xp thresholds of config.xp_levels: level 1 starts at the first. */
    fun level(p: Profile): Int = content.config["xp_levels"].list().count { p.xp >= it.int() }

    /** A finished training's xp_full: the learner's level after it, the level's XP bounds, the XP now and what the training brought. */
    fun xpFull(p: Profile, gain: Int): Json {
        val level = level(p)
        val levels = content.config["xp_levels"].list().map { it.int() }
        return mapOf("level" to level, "next" to (levels.getOrNull(level) ?: levels.last()), "start" to levels[level - 1], "current" to p.xp, "last" to gain)
    }
}
