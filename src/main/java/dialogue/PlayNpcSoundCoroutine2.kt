/*
 * Plays an NPC phrase's sound and records that player on the matching phrase item in state. When
 * playback completes, the player is released, onFinished runs and a new intent runs
 * PlayNpcSoundCoroutine for the phrase.
 */
package dialogue

import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import dialogue2.DialoguePhrase
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<DialogueViewState, DialogueEvent>.PlayNpcSoundCoroutine2(
    viewModel: DialogueViewModel,
    phrase: DialoguePhrase,
    onFinished: () -> Unit,
    autoPlayPlayer: Boolean
) {
            val player = viewModel.textToSpeechHelper.createPlayer(
                phrase.original.soundLink.orEmpty()
            )
    // The reduce below runs right after playback starts, without waiting for it to finish.
    player.play()

            player.addCallbackListener {
                        player.release()
                onFinished()
                viewModel.intent {
                    PlayNpcSoundCoroutine(
                        phrase
                    )(this)
                }
            }

    // Updates the last item whose id matches: for ids [a, b, a] and phrase a, index 2 gets this
    // player, visibility from autoPlayPlayer and listenCount 0 to 1; with no match, phraseItems
    // stay unchanged.
    fun UpdatePhrases(phrase: DialoguePhrase): SimpleContext<DialogueViewState>.() -> DialogueViewState = {
        state.copy(
            phraseItems = state.phraseItems.indexOfLast { it.id == phrase.id }
                .takeIf { it != -1 }
                ?.let { index ->
                    state.phraseItems.toMutableList().also { list ->
                        list[index] = list[index].copy(
                            playerProducer = { player },
                            isPlayerVisible = autoPlayPlayer,
                            listenCount = list[index].listenCount + 1
                        )
                    }
                } ?: state.phraseItems
        )
    }

    reduce(UpdatePhrases(phrase))
}
