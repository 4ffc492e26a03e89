/*
 * Handles a denied microphone permission: logs the mic_enabled analytics event with allowed set to
 * false, then posts the MicPermissionRequest side effect to the store.
 */
package app.wordset.training

import com.example.englishapp.feature.wordset.training.view.CydeLixViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import trainingstate.WordSetState
import trainingstate.WordsTrainingSideEffect

class PermissionDeniedCoroutine(private val viewModel: CydeLixViewModel) {

    suspend operator fun invoke(store: SimpleSyntax<WordSetState, WordsTrainingSideEffect>) {
        viewModel.analytics.logEvent(
            "mic_enabled", mapOf("allowed" to false)
        )
        store.postSideEffect(WordsTrainingSideEffect.MicPermissionRequest)
    }

}
