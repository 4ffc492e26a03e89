/*
 * Supplies the word-list argument stored in the saved state under its key, and throws when none is
 * stored.
 */
package app.ui.feedback

import androidx.lifecycle.SavedStateHandle
import learning3.WordListArg

class ArgumentsProvider(private val savedStateHandle: SavedStateHandle) : () -> WordListArg {
    override fun invoke(): WordListArg {
        return requireNotNull(savedStateHandle.get<WordListArg>("arg_learning_words"))
    }
}
