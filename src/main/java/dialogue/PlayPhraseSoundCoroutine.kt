/*
 * Plays the current phrase's sound at the given speed, replacing any earlier player. It then
 * records the new player, a higher listen count and normal or slow playing flags in state.
 */
package dialogue

import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import dialogue2.DialogueItem.RecognizeVoice
import orbit.syntax.StoreScope
import orbit.syntax.collectLatestIn
import orbit.syntax.reduce
import app.dialogue.player.DialogPlayer

suspend fun StoreScope<DialogueViewState, DialogueEvent>.PlayPhraseSoundCoroutine(
    viewModel: DialogueViewModel,
    speed: Float
) {
    val task = state.currentTask as? RecognizeVoice ?: return

    // The previous player is stopped and released before a new one is created, so it is not left
    // holding resources.
    val previousPlayer = task.phrasePlayer
    previousPlayer?.stop()
    previousPlayer?.release()

    val player = (viewModel.textToSpeechHelper as DialogPlayer).createPlayer(
        task.phrase.original.soundLink ?: "",
    )
    player.run {
        addCallbackListener {
            player.release()

            // When the player's callback fires, the player is released and
            // PlayPhraseTaskSoundCoroutine runs with the same speed.
            viewModel.collectLatestIn { PlayPhraseTaskSoundCoroutine(speed) }
        }
        setPlaybackSpeed(speed)
        play()
    }

    reduce {
        val prevState = state.currentTask as? RecognizeVoice ?: return@reduce state

        state.copy(
            currentTask = prevState.copy(
                listenCount = prevState.listenCount + 1,
                phrasePlayer = player,
                isSoundPlaying = speed == 1f,
                isSlowSoundPlaying = speed != 1f
            )
        )
    }
}
