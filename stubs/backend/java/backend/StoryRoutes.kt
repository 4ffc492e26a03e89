// Stand-in for the app's backend: the story routes (dialogues of the story map), computed from the seed
// content in data/dialogs.json and each profile's progress.
package backend

import java.util.concurrent.ConcurrentHashMap

object StoryRoutes {
    /** Stars and cups a profile has earned, by dialogue order number. */
    class Progress(var stars: Int = 0, var cups: Int = 0)

    private val progress = ConcurrentHashMap<String, MutableMap<Int, Progress>>()

    fun progress(p: Profile): MutableMap<Int, Progress> = progress.getOrPut(p.id) { ConcurrentHashMap() }

    private fun seed(state: State): Json = state.content.dialogs

    fun dialogCount(state: State): Int = seed(state)["locations"].list().size * seed(state)["dialogs_per_location"].int()

    /** The dialogues numbered 1 to {dialogOrder}, as the story map lists them (the profile's own data, served after its visa ended too). */
    fun upToOrder(state: State, call: Call): Any {
        val p = call.profile(visa = false)
        val last = call.params.getValue("dialogOrder").toInt()
        return (1..minOf(last, dialogCount(state))).map { dialog(state, call, p, it) }
    }

    /**
     * One dialogue with its phrases (the NPC's lines and the learner's tasks), the native texts in the profile's language;
     * a phrase answered wrong is asked again unless the seed marks it `notReask`.
     */
    fun byOrder(state: State, call: Call): Any {
        val p = call.profile()
        val order = call.params.getValue("dialogOrder").toInt()
        if (order !in 1..dialogCount(state)) throw HttpError(404, "NotFound", "No dialogue $order")
        val topics = seed(state)["topics"].list()
        val lines = topics[(order - 1) % topics.size].obj()["phrases"].list().map { it.obj() }
        fun text(en: String) = mapOf("target_text" to en, "native_text" to TranslateRoutes.translate(state, en, "en", p.nativeLanguage))
        val phrases = lines.mapIndexed { i, line ->
            val en = line["text"] as String
            mapOf(
                "orderNumber" to i + 1, "choiceType" to line["choice"], "phraseType" to line["role"],
                "translations" to text(en), "soundLink" to url(call, "/static/story/phrase/$order/${i + 1}.mp3"),
                "options_v2" to line["wrong"]?.let { wrong -> (listOf(en) + wrong.list().map { it as String }).map { mapOf("correct" to (it == en), "translations" to text(it)) } },
                "excessWords" to line["excess"], "notReask" to (line["notReask"] ?: false),
            )
        }
        return dialog(state, call, p, order) + ("phrases" to phrases)
    }

    /**
     * A finished dialogue (FinishDialogueRequestModel: id = its order, result = the hearts left):
     * its training energy is spent, the hearts left are its stars and cups (each kept at its best),
     * and each star earns xp and L-stars. Answers the training result with the dialogue's cups, the L-stars with the account's
     * balance after them, and the learner's xp_full.
     */
    fun finish(state: State, call: Call): Any {
        val p = call.profile()
        val order = call.need("id").toInt()
        if (order !in 1..dialogCount(state)) throw HttpError(404, "NotFound", "No dialogue $order")
        val seed = seed(state)
        val stars = call.need("result").toInt().coerceIn(0, 3)
        val cost = seed["training_energy"].int()
        if (state.energyNow(p) < cost) throw HttpError(400, "NotEnoughEnergy", "Not enough energy")
        // A learner finishing too fast sends the captcha passed (CaptchaCheck)
        state.checkFinishCaptcha(p, call)
        p.energy -= cost
        p.energySpent += cost
        p.finishTimes += state.now()
        val cupsMax = seed["cups_per_dialog"].int()
        val done = progress(p).getOrPut(order) { Progress() }
        done.stars = maxOf(done.stars, stars)
        done.cups = maxOf(done.cups, minOf(cupsMax, stars))
        val xpGain = stars * state.content.configInt("xp_per_right_answer")
        p.xp += xpGain
        val lstars = state.lstarsFor(stars)
        val welcome = state.earn(p, lstars)
        return mapOf(
            "energy_now" to state.energyNow(p), "energy_spent" to cost, "skill_tokens" to 0.0, "tokens" to lstars, "xp" to xpGain,
            "level_up" to null, "welcome_status" to welcome, "wallet_balance" to mapOf("lstar" to p.account.lstars, "usdc" to 0), "cups" to mapOf("count" to cupsMax, "progress" to done.cups, "total" to cupsMax), "xp_full" to state.xpFull(p, xpGain),
        )
    }

    /** One dialogue (StoryDialogModel): its location, NPC, goal, and the profile's stars and cups in it. */
    fun dialog(state: State, call: Call, p: Profile, order: Int): Json {
        val seed = seed(state)
        val perLocation = seed["dialogs_per_location"].int()
        val location = seed["locations"].list()[(order - 1) / perLocation].obj()
        val topics = seed["topics"].list()
        val topic = topics[(order - 1) % topics.size].obj()
        val code = location["code"] as String
        val done = progress(p)[order]
        return mapOf(
            "dialogId" to 1000 + order,
            "orderNumber" to order,
            "name" to text("${topic["name"]}"),
            "description" to text("${location["name"]}: ${topic["goal"]}"),
            "goal" to text(topic["goal"] as String),
            "location" to mapOf(
                "code" to code, "name" to text(location["name"] as String),
                "background_url" to url(call, "/static/story/$code.png"), "ambient_url" to null,
            ),
            "avatars_url" to listOf(mapOf("code" to location["npc"], "avatar_url" to url(call, "/static/story/${location["npc"]}.png"))),
            "training_energy" to seed["training_energy"].int(),
            "stars" to (done?.stars ?: 0),
            "new_user" to progress(p).isEmpty(),
            "cups" to mapOf("count" to seed["cups_per_dialog"].int(), "progress" to (done?.cups ?: 0), "total" to seed["cups_per_dialog"].int()),
            "tasks" to DorbenoRoutes.tasks(state, p, order),
        )
    }

    private fun text(en: String): Json = mapOf("target_text" to en, "native_text" to null)

    private fun url(call: Call, path: String): String = "http://${call.request.header("host")}$path"

    /** A phrase's sound (/static/story/phrase/...): a short plain tone, 16-bit mono PCM in a WAV file. */
    fun sound(): Response {
        val rate = 8000
        val samples = rate / 5
        val out = java.io.ByteArrayOutputStream()
        val data = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        data.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
        data.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
        data.put("data".toByteArray()).putInt(samples * 2)
        for (i in 0 until samples) data.putShort((Math.sin(2 * Math.PI * 440 * i / rate) * 8000).toInt().toShort())
        out.write(data.array())
        return Response(200, contentType = "audio/wav", bytes = out.toByteArray())
    }
}
