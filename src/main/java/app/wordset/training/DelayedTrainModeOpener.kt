package app.wordset.training

import com.example.englishapp.feature.wordset.training.view.CydeLixViewModel
import kotlinx.coroutines.delay

class DelayedTrainModeOpener(
    private val viewModel: CydeLixViewModel
) {

    suspend fun open(correct: Boolean = true) {
        // Waits one second, then (a wrong answer keeps the word) moves to the next train or, once finished, to the next word pair.
        delay(1_000)
        if (viewModel.finished.not()) {
            viewModel.nextTrain(correct)
        } else {
            viewModel.nextWordPair(correct)
        }
    }
}
