// Stand-in for the app's backend: the chatbot's routes (its scenario list and the learner's
// conversations), from the seed scenarios in data/chatbot.json and each profile's conversations.
// The conversational model is not rebuilt: the bot says its scenario's seed lines in turn, a task is
// done once the learner's text names its object, and a reply that does not start with a capital
// letter or end with a stop counts as a mistake. The voice is a tone as long as the line (WAV, gzip, Base64).
package backend

import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.GZIPOutputStream

object ChatBotRoutes {
    /** The start times (epoch seconds) of each profile's conversations. */
    private val conversations = ConcurrentHashMap<String, MutableList<Long>>()

    fun conversations(p: Profile): MutableList<Long> = conversations.getOrPut(p.id) { java.util.Collections.synchronizedList(mutableListOf()) }

    private fun seed(state: State): Json = state.content.chatbot

    /** A free character holds a few conversations a day; a subscribed account or a paid character, any number. */
    private fun available(state: State, p: Profile): Boolean =
        p.account.subscribed || p.characterType != "free" ||
            conversations(p).count { it > state.now() - 86400 } < seed(state)["free_conversations_per_day"].int()

    /** The scenarios (ChatBotListResponseModel), and whether the learner may start one more conversation. */
    fun list(state: State, call: Call): Any {
        val p = call.profile()
        val host = "http://${call.request.header("host")}"
        return mapOf(
            "tasks" to seed(state)["scenarios"].list().map { it.obj() }.map {
                mapOf("id" to it["id"].int(), "title" to it["title"],
                    "avatar_url" to "$host/static/chatbot/${it["npc"]}.png", "background_url" to "$host/static/chatbot/${it["id"].int()}.png")
            },
            "available" to available(state, p),
        )
    }

    /** One conversation: its learner, scenario, the bot's lines said so far and the learner's replies. */
    private class Game(val id: String, val profile: Profile, val scenario: Json) {
        val lines: List<String> = scenario["lines"].list().map { it as String }
        val replies = mutableListOf<String>()
        var said = 0
        var result: Any? = null
        var rewards: Any? = null
    }

    private val games = ConcurrentHashMap<String, Game>()

    private fun game(call: Call): Game {
        val p = call.profile()
        val game = games[call.need("game_id")] ?: throw HttpError(404, "NotFound", "No such conversation")
        if (game.profile != p) throw HttpError(403, "WrongProfile", "Not this profile's conversation")
        return game
    }

    private fun phrases(g: Game) = mapOf("current" to g.replies.size, "total" to g.lines.size - 1)

    private fun tasks(g: Game) = g.scenario["tasks"].list().map { it.obj() }.map { t ->
        val done = g.replies.any { it.lowercase().contains(t["object"] as String) }
        mapOf("status" to if (done) "Done" else "Pending", "object" to t["object"], "original_object" to t["object"], "title" to t["title"])
    }

    /** POST init {task_id}: a new conversation on a scenario, while the learner has conversations left today. */
    fun init(state: State, call: Call): Any {
        val p = call.profile()
        val scenario = seed(state)["scenarios"].list().map { it.obj() }.firstOrNull { it["id"].int().toLong() == (call.body["task_id"] as? Number)?.toLong() }
            ?: throw HttpError(404, "NotFound", "No such scenario")
        if (!available(state, p)) throw HttpError(403, "LimitReached", "No conversations left today")
        val g = Game(UUID.randomUUID().toString(), p, scenario).also { games[it.id] = it }
        return mapOf("game_id" to g.id, "user_level" to state.level(p), "phrases" to phrases(g), "tasks" to tasks(g), "sidetasks" to emptyList<Any>())
    }

    /** POST start {game_id, generate_audio_for_bot_response}: the bot's first line; the conversation counts in the day's. */
    fun start(state: State, call: Call): Any {
        val g = game(call)
        if (g.said == 0) conversations(g.profile) += state.now()
        g.said = 1
        return answer(g, call, g.lines[0]) + mapOf("sidetasks" to emptyList<Any>())
    }

    /** POST continue {game_id, player_response}: the bot's next line; after the learner's last reply, the result. */
    fun answer(state: State, call: Call): Any {
        val g = game(call)
        if (g.result != null) throw HttpError(400, "Finished", "The conversation has ended")
        g.replies += call.need("player_response")
        if (g.said >= g.lines.size - 1) return finish(state, g, call)
        return answer(g, call, g.lines[g.said++])
    }

    /** POST finish {game_id}: the result now, with the rewards for the tasks done. */
    fun finish(state: State, call: Call): Any = game(call).let { g -> g.result?.let { answer(g, call, null) + mapOf("result" to it, "rewards" to g.rewards) } ?: finish(state, g, call) }

    private fun finish(state: State, g: Game, call: Call): Any {
        state.chatFinishGate?.acquire()
        val p = g.profile
        val done = tasks(g).count { it["status"] == "Done" }
        val oldCups = p.cups
        val oldLevel = state.level(p)
        p.cups += done
        val xp = done * state.content.configInt("xp_per_right_answer")
        p.xp += xp
        val lstar = state.lstarsFor(done)
        val welcome = state.earn(p, lstar)
        val mistakes = g.replies.filter { !it.first().isUpperCase() || it.last() !in ".!?" }.map {
            val fixed = it.replaceFirstChar { c -> c.uppercaseChar() }.let { t -> if (t.last() in ".!?") t else "$t." }
            mapOf("original_text" to it, "fixed_text" to fixed, "explanation" to "A sentence starts with a capital letter and ends with a stop.", "severity" to "Regular")
        }
        val result = mapOf(
            "game_id" to g.id, "phrases" to phrases(g),
            "rewards" to mapOf("lstar" to lstar, "old_cups" to oldCups, "new_cups" to p.cups, "old_level" to oldLevel, "new_level" to state.level(p),
                "tasks" to tasks(g), "quality" to if (g.replies.isEmpty()) 0 else 100 * (g.replies.size - mistakes.size) / g.replies.size, "mistakes" to mistakes),
        )
        // The lesson reward (BrilaZoWordSetResponse) beside the result: what the conversation earned.
        g.rewards = mapOf("energy_now" to state.energyNow(p), "energy_spent" to 0, "skill_tokens" to 0.0, "tokens" to lstar,
            "xp" to xp, "level_up" to null, "welcome_status" to welcome,
            "wallet_balance" to mapOf("lstar" to p.account.lstars, "usdc" to 0), "xp_full" to state.xpFull(p, xp))
        g.result = result
        return answer(g, call, g.lines.last()) + mapOf("result" to result, "rewards" to g.rewards)
    }

    private fun answer(g: Game, call: Call, line: String?): Map<String, Any?> = mapOf(
        "game_id" to g.id, "bot_response" to line, "phrases" to phrases(g), "tasks" to tasks(g),
        "bot_response_audio" to line?.takeIf { call.body["generate_audio_for_bot_response"] == true }?.let { voice(it, call.body["gzip_audio_for_bot_response"] == true) },
    )

    /** A 8 kHz 8-bit mono WAV tone, a tenth of a second per word of [line], gzipped when asked, as Base64. */
    private fun voice(line: String, gzip: Boolean): String {
        val samples = ByteArray(800 * line.split(' ').size) { (128 + 60 * Math.sin(it * 2 * Math.PI * 440 / 8000)).toInt().toByte() }
        val wav = ByteArrayOutputStream()
        fun int(v: Int, n: Int) = repeat(n) { wav.write(v shr (8 * it) and 0xff) }
        wav.write("RIFF".toByteArray()); int(36 + samples.size, 4); wav.write("WAVEfmt ".toByteArray())
        int(16, 4); int(1, 2); int(1, 2); int(8000, 4); int(8000, 4); int(1, 2); int(8, 2)
        wav.write("data".toByteArray()); int(samples.size, 4); wav.write(samples)
        val bytes = if (!gzip) wav.toByteArray() else ByteArrayOutputStream().also { o -> GZIPOutputStream(o).use { it.write(wav.toByteArray()) } }.toByteArray()
        return Base64.getEncoder().encodeToString(bytes)
    }
}
