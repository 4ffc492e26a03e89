package app.wordset.training

import app.training.view.TrainAnimation
import app.training.view.TrainType
import app.training.view.TrainViewState
import com.example.englishapp.feature.wordset.training.view.CydeLixViewModel
import com.example.englishapp.feature.wordset.training.view.CydeLixSideEffect.TrainingStateUpdate
import kotlinx.coroutines.launch
import orbit.syntax.StoreScope
import orbit.syntax.collectLatestIn
import orbit.syntax.postSideEffect
import com.example.englishapp.feature.wordset.training.view.CydeLixState

internal class SuccessCollector(
    private val viewModel: CydeLixViewModel,
    private val animationType: TrainAnimation
) : suspend (StoreScope<CydeLixState>) -> Unit {

    override suspend fun invoke(it: StoreScope<CydeLixState>) {
        // The quantum update runs in its own coroutine, and runCatching discards its failures, so
        // the success flow continues regardless.
        viewModel.dispatcherProvider.scope().launch {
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
            // In finished mode the answered pair is removed from the pair list before its word is
            // shown.
            viewModel.getWordPairs().remove(pair)
            pair.word
        } else viewModel.getCurrentWord()
        it.postSideEffect(
            TrainingStateUpdate(
                TrainViewState(
                    trainType = TrainType.Success,
                    word = word,
                    animationType = animationType
                )
            )
        )
        // Progress and the next mode start only after the success state has been posted.
        viewModel.collectLatestIn(UpdateProgressCoroutine())
        viewModel.collectLatestIn(DelayedTrainModeOpener(viewModel))
    }
}
