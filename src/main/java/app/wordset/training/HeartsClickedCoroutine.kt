/*
 * Handles a hearts click by starting UpdateHeartsCoroutine in a new intent with the current hearts
 * count, but only while fewer than three remain.
 */
package app.wordset.training

import com.example.englishapp.feature.wordset.training.view.CydeLixViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import trainingstate.WordSetState
import trainingstate.WordsTrainingSideEffect

class HeartsClickedCoroutine(private val viewModel: CydeLixViewModel) {

    suspend operator fun invoke(store: SimpleSyntax<WordSetState, WordsTrainingSideEffect>) {
        if (store.state.hearts < 3) {
            // Read here so the new intent gets the count seen at click time, even if state changes
            // before it runs.
            val hearts = store.state.hearts
            viewModel.intent { UpdateHeartsCoroutine(hearts, viewModel)(this) }
        }
    }
}
