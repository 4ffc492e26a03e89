/*
 * Closes and claims the reward in one state update, and plays a success sound first only when
 * hearts are exactly three.
 */
package app.dialogue.finish

import dialogue.DialogueEvent
import dialogue.DialogueViewState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<DialogueViewState, DialogueEvent>.rewardClose(viewModel: DialogueFinishViewModel) {

    // Any other heart count skips the sound.
    if (state.hearts == 3) {
        val speechHelper = viewModel.textToSpeechHelper
        speechHelper.playSuccessTraining()
    }

    reduce {
        state.copy(
            isRewardClosed = true,
            isRewardClaimed = true,
        )
    }
}
