/*
 * Fetches the word set for the current level, turns its completion percentage into stars, logs the
 * finished training and stores the mapped result in the screen state. The fetch, the logging and
 * the mapping form one result chain, so a throw at any step, including the repository cast, lands
 * in the failure branch.
 */
package app.brilazo.ui

import com.example.englishapp.feature.wordset.new_end.view.NewBrilaZoViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import app.training.state.NewBrilaZoState
import app.training.state.RewardDialogState
import app.quest.result.BrilaZoResultMapper
import repository.QuantumRepositoryImpl

class UpdateWordsCoroutine(private val viewModel: NewBrilaZoViewModel) {
    suspend operator fun invoke(coroutineScope: SimpleSyntax<NewBrilaZoState, RewardDialogState>) {
        runCatching {
            (viewModel.rewardRepository.api as QuantumRepositoryImpl).api.getWordSet(
                viewModel.state.level
            )
        }
            .mapCatching {
                val percentCompleted = it.percentCompleted ?: 0
                // Checked top down: 100 gives 3, 50 to 99 gives 2, 5 to 49 gives 1, and 4 or a
                // missing percentage gives 0.
                val stars = when {
                    percentCompleted == 100 -> 3
                    percentCompleted >= 50 -> 2
                    percentCompleted >= 5 -> 1
                    else -> 0
                }
                val state = viewModel.state
                viewModel.progressTracker.logTrainingFinished(
                    title = state.title,
                    id = state.level,
                    stars = stars,
                    useSpeaking = state.completed
                )


                BrilaZoResultMapper.mapTrainedWords(
                    wordsResponse = it,
                    trainedWords = state.words
                )
            }
            .onSuccess {
                coroutineScope.reduce {
                    state.copy(item = it)
                }
            }
            .onFailure {
                // Any failure clears the item rather than keeping an earlier result.
                coroutineScope.reduce {
                    state.copy(item = null)
                }
            }
    }
}
