/*
 * Handles a correct answer in four steps. It updates the token provider for the target word in the
 * background and removes a finished pair from wordPairsBuffer. It then posts a success
 * ShowTraining side effect with the given animation. Finally it starts the progress update and the
 * delayed train mode opener on the view model.
 */
package app.wordset.training

import app.training.view.TrainAnimation
import app.training.view.TrainType
import app.training.view.TrainViewState
import com.example.englishapp.feature.wordset.training.view.CydeLixViewModel
import kotlinx.coroutines.launch
import orbit.syntax.StoreScope
import orbit.syntax.collectLatestIn
import orbit.syntax.postSideEffect
import trainingmvi.CydeLixAction
import trainingmvi.CydeLixState

internal class SuccessCollector(
    private val viewModel: CydeLixViewModel,
    private val animationType: TrainAnimation
) : suspend (StoreScope<CydeLixState, CydeLixAction>) -> Unit {

    override suspend fun invoke(it: StoreScope<CydeLixState, CydeLixAction>) {
        // Runs in the app scope, separate from this store coroutine; runCatching swallows any
        // failure of updateQuantum.
        viewModel.dispatcherProvider.appScope().launch {
            runCatching {
                viewModel.tokenProvider.updateQuantum(
                    (if (viewModel.finished) {
                        viewModel.getCurrentWordPair().word
                    } else viewModel.getCurrentWord()).targetWord, true
                )
            }
        }
        val word = if (viewModel.finished) {
            val pair = viewModel.getCurrentWordPair()
            // Only the finished path shrinks the buffer; the unfinished path leaves it untouched.
            viewModel.wordPairsBuffer.remove(pair)
            pair.word
        } else viewModel.getCurrentWord()
        it.postSideEffect(
            CydeLixAction.ShowTraining(
                TrainViewState(
                    trainType = TrainType.Success,
                    word = word,
                    animationType = animationType
                )
            )
        )
        viewModel.collectLatestIn(UpdateProgressCoroutine())
        viewModel.collectLatestIn { DelayedTrainModeOpener(viewModel).open() }
    }
}
