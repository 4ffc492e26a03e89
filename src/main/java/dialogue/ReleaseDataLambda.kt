/*
 * Releases and nulls the DialogPlayer's player, then resets dialogueStore; the cast throws if
 * textToSpeechHelper is not a DialogPlayer.
 */
package dialogue

import app.dialogue.player.DialogPlayer
import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel

fun interface ReleaseDataLambda {
    operator fun invoke()
}

fun DialogueViewModel.ReleaseDataLambda() = ReleaseDataLambda {
    (textToSpeechHelper as DialogPlayer).run {
        player?.release()
        player = null
    }
    dialogueStore.reset()
}
