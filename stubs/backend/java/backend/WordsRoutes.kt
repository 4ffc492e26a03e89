// Stand-in for the app's backend: the word-set routes of the words tab, computed from the seed word groups and the profile's words.
package backend

/** The word groups with their sets, each set's progress from the words the caller's profile has learned. */
fun wordGroups(state: State, call: Call): Any {
    val learned = call.profile().learnedWords
    return state.content.wordGroups.map { it.obj() }.map { group ->
        mapOf(
            "id" to group["id"].int(), "order" to group["order"].int(), "title_native" to group["title"],
            "wordsets" to group["wordsets"].list().map { wordsetItem(it.obj(), learned, call) },
        )
    }
}

/** One set as the app's Wordset: counts of its words, learned ones as ready, a cup for each third learned. */
private fun wordsetItem(ws: Json, learned: Set<Int>, call: Call): Json {
    val words = ws["words"].list().map { it.obj()["id"].int() }
    val done = words.count { it in learned }
    val pic = ws["link_pic"] as String
    return mapOf(
        "collection_id" to ws["collection_id"].int(), "id" to ws["id"].int(), "is_active" to true, "last_time_repeated" to 0,
        "link_pic" to "http://${call.request.header("host")}$pic", "order" to ws["order"].int(),
        "percent_completed" to if (words.isEmpty()) 0 else done * 100 / words.size, "stars" to 0,
        "title_native" to ws["title"], "topic_native" to ws["topic"],
        "words_active_count" to words.size - done, "words_count" to words.size, "words_new_count" to words.size - done,
        "words_ready_count" to done, "words_repeated_count" to 0, "words_started_count" to done,
        "cups" to mapOf("count" to if (words.isEmpty()) 0 else done * 3 / words.size, "progress" to done, "total" to words.size),
    )
}

/** One set with its words: a learned word counts as repeated three times, a started one once. */
fun wordSet(state: State, call: Call): Any {
    val p = call.profile()
    val id = call.params.getValue("wordsetId").toInt()
    val ws = state.content.wordGroups.flatMap { it.obj()["wordsets"].list() }.map { it.obj() }.find { it["id"].int() == id }
        ?: throw HttpError(404, "NotFound", "No word set $id")
    val host = "http://${call.request.header("host")}"
    val words = ws["words"].list().map { it.obj() }
    return wordsetItem(ws, p.learnedWords, call) + mapOf(
        "words" to words.map { w ->
            val wordId = w["id"].int()
            mapOf(
                "alterWords" to w["alterWords"], "audio" to "", "id" to wordId, "level" to w["level"].int(),
                "pictures" to listOf(mapOf("url" to "$host/static/pics/words/$wordId.png")), "repeat_timeout" to 0,
                "repeated_count" to when (wordId) { in p.learnedWords -> 3; in p.startedWords -> 1; else -> 0 },
                "started" to (wordId in p.startedWords || wordId in p.learnedWords),
                "target_word" to w["target_word"], "native_word" to w["native_word"],
            )
        },
        "new_user" to (p.wordsetsFinished == 0),
    )
}

private val trainingLogs = java.util.Collections.synchronizedMap(java.util.WeakHashMap<Profile, MutableList<Json>>())

/** The answers of the profile's word trainings, one quantum each, in the order they came. */
val Profile.trainingLog: MutableList<Json> get() = trainingLogs.getOrPut(this) { java.util.Collections.synchronizedList(mutableListOf()) }

/** A training step's answer (the app's quantum): its game, type, the word asked and whether the answer was right. */
fun writeTraining(call: Call): Any {
    val payload = call.body["payload"] as? Map<*, *> ?: throw HttpError(400, "BadRequest", "payload is required")
    if (payload["isCorrect"] !is Boolean) throw HttpError(400, "BadRequest", "payload.isCorrect is required")
    call.profile().trainingLog += mapOf("game_id" to call.need("game_id"), "type" to call.need("type"), "question" to payload["question"],
        "answer" to payload["answer"], "isCorrect" to payload["isCorrect"])
    return Unit
}
