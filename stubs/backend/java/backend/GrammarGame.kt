// Stand-in for the app's backend: the grammar game on the game socket (register, questions, answers checked against
// data/grammar.json, hearts and their restore, why an answer was wrong, the game's result).
package backend

/** One grammar game on one socket; [send] answers with a response type ("rt") and its fields. */
class GrammarGame(private val state: State, private val send: (Int, Map<String, Any?>) -> Unit) {
    private var profile: Profile? = null
    private var topic: Json = emptyMap()
    private var hearts = 0
    private var answered = 0
    private var right = 0
    private var lastWrong: Json? = null

    private val captchaCheck = CaptchaCheck(state, send)
    private val questions get() = topic["questions"].list().map { it.obj() }
    private val config get() = state.content.config

    /** type 1 {a: user id, d: device id, id: topic code}: starts a game of the topic with full hearts. */
    fun register(payload: Json) {
        val account = state.accounts[payload["a"]] ?: state.accounts.values.find { it.deviceId == payload["d"] }
        profile = account?.profiles?.firstOrNull()
        val topics = state.content.grammar.map { it.obj() }
        topic = topics.find { it["code"] == payload["id"].int().toString() } ?: topics.first()
        hearts = profile?.hearts?.get("grammar") ?: config["hearts_max"].int()
        answered = 0
        right = 0
        send(1, mapOf("b" to topic["receiver"], "n" to false, "qc" to questions.size))
    }

    /** type 2 {id}: the question at that index, with the hearts left (rt 2, as an answer's next question). */
    fun question(payload: Json) {
        send(2, progress(true, null) + mapOf("q" to question(payload["id"].int())))
    }

    /** type 3 {i, answer}: checks the answer; a wrong one costs a heart; the last answer or the last heart ends the game (rt 3 with the result). */
    fun answer(payload: Json) {
        val q = questions.getOrNull(payload["i"].int()) ?: return
        val isRight = payload["answer"] == q["right"]
        answered++
        if (isRight) right++ else hearts--
        lastWrong = if (isRight) null else q
        profile?.hearts?.set("grammar", hearts)
        val over = hearts <= 0 || answered >= questions.size
        // A finished game's result waits on a captcha when the backend asks for one (rt 4)
        if (over && captchaCheck.holds(profile) { send(3, progress(isRight, q["right"] as String) + mapOf("q" to null, "gr" to result())) }) return
        send(if (over) 3 else 2, progress(isRight, q["right"] as String) + mapOf(
            "q" to if (over) null else question(answered),
            "gr" to if (over) result() else null,
        ))
    }

    /** type 4 {ln, gt, pt, co}: the captcha's answer; a passed one sends the held result. */
    fun captcha(payload: Json) = captchaCheck.answer(payload)

    /** type 5: buys back the lost hearts with LSTAR, heart_cost each. */
    fun restoreHearts(@Suppress("UNUSED_PARAMETER") payload: Json) {
        val account = profile?.account
        val cost = (config["hearts_max"].int() - hearts) * config["heart_cost"].int()
        if (account == null || account.lstars < cost) {
            send(6, mapOf("h" to hearts, "s" to "error", "r" to "not_enough_lstars"))
            return
        }
        account.lstars -= cost
        hearts = config["hearts_max"].int()
        profile?.hearts?.set("grammar", hearts)
        send(6, mapOf("h" to hearts, "s" to "ok", "r" to null))
    }

    /** type 9: why the last answer was wrong (nothing to explain after a right one). */
    fun whyWrong(@Suppress("UNUSED_PARAMETER") payload: Json) {
        send(10, mapOf("w" to (lastWrong != null), "e" to lastWrong?.get("explain")))
    }

    private fun question(index: Int): Json? = questions.getOrNull(index)?.let { q ->
        mapOf("a" to q["answers"], "h" to hearts, "i" to index, "t" to q["task"], "tt" to q["native"], "type" to 2, "g" to topic["name"])
    }

    private fun progress(isRight: Boolean, rightAnswer: String?): Json = mapOf(
        "ac" to answered, "h" to hearts, "ic" to false, "r" to isRight, "ra" to rightAnswer,
        "rc" to (config["hearts_max"].int() - hearts) * config["heart_cost"].int(),
    )

    /**
     * The end of a game: a star for each third of the answers right (none when the hearts ran out), xp, the L-stars its right
     * answers earned with the account's balance after them, and energy spent.
     */
    private fun result(): Json {
        val p = profile
        val success = hearts > 0
        val stars = if (success) maxOf(1, right * 3 / questions.size) else 0
        val energy = topic["training_energy"].int()
        val xp = right * config["xp_per_right_answer"].int()
        val lstars = state.lstarsFor(right)
        val welcome = p?.let { state.earn(it, lstars) }.orEmpty()
        if (p != null) {
            p.xp += xp
            p.energy = maxOf(0, state.energyNow(p) - energy)
            p.energySpent += energy
            if (success) p.grammarsFinished++
            p.finishTimes += state.now()
            val code = topic["code"] as String
            p.grammarStars[code] = maxOf(p.grammarStars[code] ?: 0, stars)
        }
        val cups = p?.grammarStars?.get(topic["code"]) ?: stars
        return mapOf(
            "s" to success, "x" to xp, "r" to lstars, "w" to welcome, "wb" to p?.let { mapOf("l" to it.account.lstars, "u" to 0) }, "es" to energy, "e" to (p?.let { state.energyNow(it) } ?: 0), "te" to energy,
            "c" to mapOf("count" to cups, "progress" to cups, "total" to 3),
            "xf" to p?.let { xpFull(it, xp) },
        )
    }

    /** The learner's level after the game, its XP bounds, and the XP this game brought. */
    private fun xpFull(p: Profile, gain: Int): Json {
        val level = state.level(p)
        val levels = config["xp_levels"].list().map { it.int() }
        return mapOf("l" to level, "n" to (levels.getOrNull(level) ?: levels.last()), "s" to levels[level - 1], "c" to p.xp, "lt" to gain)
    }
}
