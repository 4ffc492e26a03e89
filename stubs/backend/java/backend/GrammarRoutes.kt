// Stand-in for the app's backend: the grammar routes (topics with the profile's progress, rules), over data/grammar.json.
package backend

/** The grammar part of the REST table; Routes lists each handler with its path. */
class GrammarRoutes(private val state: State) {
    private val topics get() = state.content.grammar.map { it.obj() }

    /** POST /lms/wb2/grammar/v2/available: every topic with the profile's stars; a topic opens once the one before has a star. */
    fun available(call: Call): Any {
        val p = call.profile()
        return topics.mapIndexed { i, t ->
            val code = t["code"] as String
            mapOf(
                "available" to (i == 0 || (p.grammarStars[topics[i - 1]["code"]] ?: 0) > 0),
                "code" to code,
                "google" to false,
                "grammarLink" to "http://${call.request.header("host")}/lms/wb2/grammar/rule/$code",
                "header" to t["rule"].obj()["header"],
                "new_user" to (p.grammarStars.isEmpty()),
                "name" to t["name"],
                "open_after" to i,
                "stars" to (p.grammarStars[code] ?: 0),
                "tags" to listOf(t["level"]),
                "training_energy" to t["training_energy"],
                "level" to t["level"],
                "cups" to mapOf("count" to (p.grammarStars[code] ?: 0), "progress" to (p.grammarStars[code] ?: 0), "total" to 3),
            )
        }
    }

    /** GET /lms/wb2/grammar/rule/{code}: the rule of a topic (the link the topics carry). */
    fun rule(call: Call): Any =
        topics.find { it["code"] == call.params["code"] }?.get("rule") ?: throw HttpError(404, "NotFound", "No rule ${call.params["code"]}")
}
