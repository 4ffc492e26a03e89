// Stand-in for the app's backend: the lesson cards (dorbeno) that a dialogue's start screen lists
// among its materials, from the seed content in data/dialogs.json ("lessons"), and the lessons each
// profile has finished.
package backend

import java.util.concurrent.ConcurrentHashMap

object DorbenoRoutes {
    private val learned = ConcurrentHashMap<String, MutableSet<Int>>()

    private fun learned(p: Profile): MutableSet<Int> = learned.getOrPut(p.id) { ConcurrentHashMap.newKeySet() }

    private fun lessons(state: State): List<Json> = state.content.dialogs["lessons"].list().map { it.obj() }

    /** One lesson card (DorbenoModel): its texts and phrases, the native texts in the profile's language. */
    fun byId(state: State, call: Call): Any {
        val p = call.profile()
        val id = call.params.getValue("id").toInt()
        val lesson = lessons(state).firstOrNull { it["id"].int() == id } ?: throw HttpError(404, "NotFound", "No lesson $id")
        fun text(en: String) = mapOf("target_text" to en, "native_text" to TranslateRoutes.translate(state, en, "en", p.nativeLanguage))
        val elements = lesson["elements"].list().map { it.obj() }.mapIndexed { i, element ->
            mapOf(
                "orderNumber" to i + 1, "type" to element["type"], "text" to (element["text"] as? String)?.let(::text),
                "phrases" to element["phrases"]?.list()?.map { mapOf("translation" to text(it as String), "soundLink" to null) },
            )
        }
        return mapOf("id" to id, "orderNumber" to id, "name" to text(lesson["name"] as String), "elements" to elements)
    }

    /** Dialogue [order]'s materials (StoryDialogTaskModel): its lessons, each completed once the profile has finished it. */
    fun tasks(state: State, p: Profile, order: Int): List<Json> = lessons(state).filter { it["dialog"].int() == order }.map {
        val id = it["id"].int()
        mapOf("title_native" to TranslateRoutes.translate(state, it["name"] as String, "en", p.nativeLanguage), "target" to id, "type" to "dorbeno", "completed" to (id in learned(p)))
    }

    /** A profile update's finished lessons (phrasebooksLearned: {"<id>": "1"}). */
    fun learn(p: Profile, finished: Json) {
        finished.keys.forEach { learned(p) += it.toInt() }
    }
}
