// Stand-in for the app's backend: the game WebSocket (XOR-encoded JSON frames {type, payload} in, {rt, …} out).
package backend

/** One open game socket. Requests are dispatched by "type"; answers go back through [reply]. */
class GameSocket(private val state: State) {
    private lateinit var reply: (String) -> Unit

    // grammar test in progress: its questions, the answers so far and whose level it sets
    private var test: List<Json> = emptyList()
    private val answers = mutableListOf<Boolean>()
    private var testProfile: Profile? = null

    private val game = GrammarGame(state) { rt, body -> send(rt, body) }

    private val handlers: Map<Int, (Json) -> Unit> = mapOf(
        1 to game::register,
        2 to game::question,
        3 to game::answer,
        4 to game::captcha,
        5 to game::restoreHearts,
        9 to game::whyWrong,
        7 to ::grammarTest,
        8 to ::answerGrammarTest,
    )

    fun onText(text: String, reply: (String) -> Unit) {
        this.reply = reply
        val frame = JsonIo.parse(Xor.decode(text)).obj()
        handlers[(frame["type"] as? Number)?.toInt()]?.invoke(frame["payload"].obj())
    }

    private fun send(rt: Int, body: Map<String, Any?>) = reply(Xor.encode(JsonIo.write(mapOf("rt" to rt) + body)))

    /** type 7 {t: user id, h: device id, c: client, gid}: starts the level test, easiest question first. */
    private fun grammarTest(payload: Json) {
        val userId = payload["t"] as? String
        val deviceId = payload["h"] as? String
        val account = state.accounts[userId] ?: state.accounts.values.find { it.deviceId == deviceId }
        testProfile = account?.profiles?.firstOrNull()
        test = state.content.grammarTest.map { it.obj() }.sortedBy { it["level"] as String }
        answers.clear()
        sendQuestion(null)
    }

    /** type 8 {a}: marks the answer, then sends the next question or the result. */
    private fun answerGrammarTest(payload: Json) {
        val question = test.getOrNull(answers.size) ?: return
        val right = payload["a"] == question["right"]
        answers += right
        if (answers.size < test.size) sendQuestion(question) else finish(question)
    }

    private fun sendQuestion(previous: Json?) {
        val q = test[answers.size]
        send(8, mapOf("q" to q["question"], "g" to q["grammar"], "a" to q["answers"]) + verdict(previous))
    }

    private fun verdict(previous: Json?): Map<String, Any?> =
        if (previous == null) emptyMap() else mapOf("r" to answers.last(), "ra" to previous["right"])

    /**
     * The level is that of the hardest question the right answers reach (A1 when none is right); the
     * profile keeps it as the app's language level band: level_1 for A, level_2 for B, level_3 for C.
     */
    private fun finish(last: Json) {
        val right = answers.count { it }
        val level = if (right == 0) "A1" else test[right - 1]["level"] as String
        testProfile?.languageLevel = "level_" + ("ABC".indexOf(level[0]) + 1)
        send(9, mapOf("lc" to level, "l" to level) + verdict(last))
    }
}
