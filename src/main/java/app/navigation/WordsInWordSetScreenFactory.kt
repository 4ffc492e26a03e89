/*
 * Opens the word list of one word set. Each create call wraps the word set id in a
 * WordsInWordSetArgs and returns a new WordsInWordSetFragment holding it.
 */
package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import screens.ScreenCreator
import wordset.view.WordsInWordSetFragment
import wordsinwordsetargs.WordsInWordSetArgs

class WordsInWordSetScreenFactory(
    private val wordSetId: Int,
) : ScreenCreator<FragmentFactory, Fragment> {
    override fun create(contextSources: FragmentFactory): Fragment {
        val arg = WordsInWordSetArgs(wordSetId)
        return WordsInWordSetFragment().apply {
            // The id is passed as given, with no range check here.
            arguments = bundleOf("arg_words_in_word_set" to arg)
        }
    }
}
