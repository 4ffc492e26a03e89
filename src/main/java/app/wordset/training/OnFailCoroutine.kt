/*
 * Handles a failed answer by incrementing failsCount, saving the miss in the background, choosing
 * which word to show and posting a Fail training screen. While training is unfinished, the missed
 * word is queued in wordPairsBuffer; once finished and game over, progress is updated and the pair
 * leaves the buffer. It then either tops up the wallet and runs DelayedTrainModeOpener, or updates
 * the heart count.
 */
package app.wordset.training

import com.example.englishapp.feature.wordset.training.view.CydeLixViewModel
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import trainingmvi.CydeLixAction
import trainingmvi.CydeLixState
import app.training.view.ErrorWord
import app.training.view.TrainType
import app.training.view.TrainViewState

class OnFailCoroutine(
    private val viewModel: CydeLixViewModel,
    private val wordText: String,
) {

    suspend operator fun invoke(store: SimpleSyntax<CydeLixState, CydeLixAction>) {
        store.reduce(FailStateReducer)

        // Launched in the app-wide scope so the save does not run inside this intent, and its
        // result is never awaited.
        viewModel.dispatcherProvider.appScope().launch {
            SaveFailedWordCoroutine(viewModel, wordText).invoke()
        }

        val finished = viewModel.finished
        val wordPair = if (finished) {
            viewModel.getCurrentWordPair().word
        } else {
            viewModel.getCurrentWord()
        }

        // Unfinished: the word is queued as an ErrorWord with the current train type. Finished but
        // not game over: the buffer is left unchanged.
        if (!finished) {
            viewModel.wordPairsBuffer.add(ErrorWord(viewModel.getCurrentWord(), viewModel.trainsList[viewModel.currentTrainIndex]))
        } else if (store.state.isGameOver) {
            viewModel.intent { UpdateProgressCoroutine()(this) }
            viewModel.wordPairsBuffer.remove(viewModel.getCurrentWordPair())
        }

        val trainState = TrainViewState(
            word = wordPair,
            trainType = TrainType.Fail,
            speechWord = wordText
        )

        store.postSideEffect(CydeLixAction.ShowTraining(trainState))

        // Each follow-up runs as its own intent rather than inline in this one.
        if (store.state.isGameOver) {
            viewModel.intent { TopUpWalletState(viewModel)(this) }
            viewModel.intent { DelayedTrainModeOpener(viewModel).open() }
        } else {
            viewModel.intent { UpdateHeartCountCoroutine(viewModel)(this) }
        }
    }

    private object FailStateReducer : (SimpleContext<CydeLixState>) -> CydeLixState {
        override fun invoke(scope: SimpleContext<CydeLixState>): CydeLixState =
            scope.state.copy(failsCount = scope.state.failsCount + 1)
    }

    private class SaveFailedWordCoroutine(
        private val viewModel: CydeLixViewModel,
        private val wordText: String,
    ) {
        suspend operator fun invoke() {
            // Any exception from updateQuantum is caught and dropped, so a failed save does not
            // reach the app scope.
            runCatching {
                viewModel.tokenProvider.updateQuantum(wordText, false)
            }
        }
    }

}
