/*
 * Undoes the last unknown word: drops it through UnstartWordReducer, records the remaining count
 * on the view model, then calls the API's unstartWord.
 */
package app.ui.feedback

import learning2.LearningWordsState
import com.example.englishapp.feature.wordset.learning.view.LearningWordsViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import repository.QuantumRepositoryImpl

internal suspend fun SimpleSyntax<LearningWordsState, Any>.unstartWordClicked(viewModel: LearningWordsViewModel) {
    val word = state.unknownWordList.lastOrNull()

    reduce(UnstartWordReducer)

    // Reads the reduced state, so five words leave pendingCount at 4.
    viewModel.pendingCount = state.unknownWordList.size

    kotlin.runCatching {
        (viewModel.statsRepository.repository as QuantumRepositoryImpl).api.unstartWord(word?.id ?: return)
    }
}
