/*
 * Prepares the session once the view is ready: loads the word set, fills up to four current words,
 * preloads pictures, sets the progress count, then starts the click coroutine.
 */
package app.wordset.training

import com.example.englishapp.feature.wordset.training.view.CydeLixViewModel
import orbit.syntax.StoreScope
import orbit.syntax.collectLatestIn
import orbit.syntax.postSideEffect
import orbit.syntax.reduce
import trainingmvi.CydeLixAction
import trainingmvi.CydeLixState

class ViewReadyLoader(
    private val viewModel: CydeLixViewModel,
) {
    suspend fun StoreScope<CydeLixState, CydeLixAction>.onViewReady() {
        // A failure in any runCatching step returns silently, so every later step is skipped.
        kotlin.runCatching {
            val words = viewModel.wordSetState.allList
            viewModel.selectedWords = words
        }.onFailure {
            return
        }
        kotlin.runCatching {
            // Adds random selected words not yet present by id until there are four: with one
            // present, three are added.
            viewModel.shuffledWords.addAll(
                viewModel.selectedWords.filter { word -> viewModel.shuffledWords.none { it.id == word.id } }
                    .shuffled().take(4 - viewModel.shuffledWords.size)
            )
        }.onFailure {
            return
        }
        kotlin.runCatching {
            viewModel.currentWords = viewModel.shuffledWords
        }.onFailure {
            return
        }
        // Words with null pictures add no URLs.
        postSideEffect(CydeLixAction.PreloadImages(viewModel.selectedWords.mapNotNull { it.pictures }
            .flatten().map { it.url }))
        // The bar's length: 5 trains and 4 current words give 5 * 4 + 4 = 24.
        reduce {
            state.copy(
                wordsCount = viewModel.trainsList.size * 4 + viewModel.currentWords.size
            )
        }
        viewModel.collectLatestIn { RememberClickCoroutine(viewModel)(this) }
    }
}
