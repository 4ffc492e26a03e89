// Stand-in for the app's backend: the chatbot's routes (its scenario list and the learner's
// conversations), from the seed scenarios in data/chatbot.json and each profile's conversations.
// The conversational model is not rebuilt.
package backend

import java.util.concurrent.ConcurrentHashMap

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
}
