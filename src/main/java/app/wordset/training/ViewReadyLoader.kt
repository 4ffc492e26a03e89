package app.wordset.training

import com.example.englishapp.feature.wordset.training.view.CydeLixViewModel
import orbit.syntax.StoreScope
import orbit.syntax.collectLatestIn
import orbit.syntax.postSideEffect
import orbit.syntax.reduce

class ViewReadyLoader(
    private val viewModel: CydeLixViewModel,
) {
    suspend fun StoreScope<TrainingState, Any>.onViewReady() {
        // If reading the word set throws, setup stops here and no effect, progress or click
        // handling follows.
        kotlin.runCatching {
            val words = viewModel.wordSetState.words
            viewModel.selectedWords = words
        }.onFailure {
            return
        }
        kotlin.runCatching {
            // Tops the list up to 4, skipping ids already present. If it already holds more than
            // 4, take() gets a negative count and throws, which ends setup.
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
        postSideEffect(PreloadPicturesEffect(viewModel.selectedWords.mapNotNull { it.pictures }
            .flatten().map { it.url }))
        // Example: 2 finished trains and 4 current words give progress 2 * 4 + 4 = 12.
        reduce {
            state.copy(
                progress = viewModel.trainsList.size * 4 + viewModel.currentWords.size
            )
        }
        viewModel.collectLatestIn(RememberClickCoroutine(viewModel))
    }
}
