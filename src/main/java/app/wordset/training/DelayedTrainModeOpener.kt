package app.wordset.training

import com.example.englishapp.feature.wordset.training.view.CydeLixViewModel
import kotlinx.coroutines.delay

class DelayedTrainModeOpener(
    private val viewModel: CydeLixViewModel
) {

    suspend fun open() {
        // Waits one second, then moves to the next train or, once finished, to the next word pair.
        delay(1_000)
        if (viewModel.finished.not()) {
            viewModel.nextTrain(withShuffle = true)
        } else {
            viewModel.nextWordPair(useShuffle = true)
        }
    }
}
