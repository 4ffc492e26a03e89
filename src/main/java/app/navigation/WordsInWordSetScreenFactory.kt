package app.navigation

import androidx.core.os.bundleOf
import screen.ScreenCreator
import wordset.view.WordsInWordSetFragment
import wordsinwordsetargs.WordsInWordSetArgs

class WordsInWordSetScreenFactory(
    private val wordSetId: Int,
) : ScreenCreator {
    override fun create(contextSources: Any): Any {
        // Only wordSetId is bundled, and its value is not validated here.
        val arg = WordsInWordSetArgs(wordSetId)
        return WordsInWordSetFragment().apply {
            arguments = bundleOf("arg_words_in_word_set" to arg)
        }
    }
}
