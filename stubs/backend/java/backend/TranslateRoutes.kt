// Stand-in for Google Translate v2 (an outside service): the app's TranslateApi is pointed here by the
// setting app.translate.url. Translates phrase by phrase from the seed dictionary in data/translations.json.
package backend

object TranslateRoutes {
    /** POST /language/translate/v2?key&q&target&source: {data: {translations: [{translatedText}]}}. */
    fun translate(state: State, call: Call): Any {
        val query = call.request.query
        if (query["key"].isNullOrBlank()) throw HttpError(400, "BadRequest", "key is required")
        val text = query["q"] ?: throw HttpError(400, "BadRequest", "q is required")
        state.translateGate?.acquire()
        return mapOf("data" to mapOf("translations" to listOf(mapOf("translatedText" to translate(state, text, query["source"].orEmpty(), query["target"].orEmpty())))))
    }

    /** [text] from [source] into [target], phrase by phrase. */
    fun translate(state: State, text: String, source: String, target: String): String {
        val entries = state.content.translations["words"].list().map { it.obj() }
        val words = text.split(" ").filter { it.isNotEmpty() }
        val out = ArrayList<String>()
        var i = 0
        while (i < words.size) {
            // The longest run of words (two, then one) that the dictionary knows in the source language.
            val n = (minOf(2, words.size - i) downTo 1).firstOrNull { n -> find(entries, source, words.subList(i, i + n)) != null } ?: 0
            if (n == 0) {
                out += words[i]
                i++
                continue
            }
            val end = words[i + n - 1].takeLastWhile { it in ".,!?" }
            val translated = find(entries, source, words.subList(i, i + n))!![target] as? String ?: words.subList(i, i + n).joinToString(" ")
            if (translated.isNotEmpty()) out += translated + end
            i += n
        }
        return out.joinToString(" ")
    }

    private fun find(entries: List<Json>, lang: String, words: List<String>): Json? {
        val phrase = words.joinToString(" ") { it.trim('.', ',', '!', '?') }.lowercase()
        return entries.firstOrNull { (it[lang] as? String)?.lowercase() == phrase && phrase.isNotEmpty() }
    }
}
