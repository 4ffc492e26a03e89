/*
 * Reads the screen's WordsInWordSetArgs from a SavedStateHandle on each call.
 */
package wordset.view

import androidx.lifecycle.SavedStateHandle
import wordsinwordsetargs.WordsInWordSetArgs

class ArgsWordSetProvider(private val savedStateHandle: SavedStateHandle) :
    () -> WordsInWordSetArgs {
    override fun invoke(): WordsInWordSetArgs {
        // requireNotNull throws IllegalArgumentException when nothing is stored under this key.
        return requireNotNull(savedStateHandle.get<WordsInWordSetArgs>("arg_words_in_word_set"))
    }
}
