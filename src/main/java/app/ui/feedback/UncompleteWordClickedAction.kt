/*
 * Undoes the last known word: removes it from state through UncompleteWordReducer, then asks the
 * repository API to uncomplete it.
 */
package app.ui.feedback

import learning2.LearningWordsState
import com.example.englishapp.feature.wordset.learning.view.LearningWordsViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import repository.QuantumRepositoryImpl

internal suspend fun SimpleSyntax<LearningWordsState, Any>.uncompleteWordClicked(viewModel: LearningWordsViewModel) {
    // Read before reducing, because the reducer drops this entry.
    val word = state.knownWordList.lastOrNull()
    reduce(UncompleteWordReducer)

    kotlin.runCatching {
        (viewModel.wordsProvider.item as QuantumRepositoryImpl).api.uncompleteWord(word?.id ?: return)
    }
}
