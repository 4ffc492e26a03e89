/*
 * Clears a sound-playing flag on the current RecognizeVoice task after its sound is played.
 */
package dialogue

import dialogue2.DialogueItem
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Only an exact speed of 1.0F counts as normal: speed 1.0F clears isSoundPlaying, while 0.5F
 * clears isSlowSoundPlaying and keeps the other flag.
 */
internal suspend fun SimpleSyntax<DialogueViewState, DialogueEvent>.PlayPhraseTaskSoundCoroutine(
    speed: Float
) {
    // Clears the playing flag that belongs to the speed the sound was played at
    fun UpdateCurrentTask(speed: Float): SimpleContext<DialogueViewState>.() -> DialogueViewState = {
        when (val task = state.currentTask) {
            is DialogueItem.RecognizeVoice -> state.copy(
                currentTask = task.copy(
                    isSoundPlaying = false.takeIf { speed == 1.0F } ?: task.isSoundPlaying,
                    isSlowSoundPlaying = false.takeUnless { speed == 1.0F }
                        ?: task.isSlowSoundPlaying,
                )
            )

            else -> state
        }
    }

    // For any other task type the state is returned unchanged.
    reduce(UpdateCurrentTask(speed))
}
