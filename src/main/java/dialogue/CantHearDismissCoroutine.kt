/*
 * Clears the voice error on the current RecognizeVoice task by applying a single reducer inside an
 * Orbit intent. If the current task is of another kind, or there is none, the state is returned
 * unchanged.
 */
package dialogue

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import dialogue2.DialogueItem

class CantHearDismissCoroutine {
    suspend operator fun invoke(scope: SimpleSyntax<DialogueViewState, DialogueEvent>) {
        scope.reduce(ClearRecognitionStateReducer)
    }

    object ClearRecognitionStateReducer : (SimpleContext<DialogueViewState>) -> DialogueViewState {
        override fun invoke(reduce: SimpleContext<DialogueViewState>): DialogueViewState {
            val state = reduce.state
            // The as? cast yields null for every other task kind, and for no task, which sends
            // control to the unchanged branch.
            val phraseItem = state.currentTask as? DialogueItem.RecognizeVoice

            return if (phraseItem != null) {
                val updated = phraseItem.copy(
                    isVoiceError = false
                )
                state.copy(currentTask = updated)
            } else {
                state
            }
        }
    }
}
