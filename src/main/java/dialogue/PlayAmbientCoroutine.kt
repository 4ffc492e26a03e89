/*
 * Starts the location's background ambient track, but only on the dialogue screen and when the
 * loaded dialog has an ambient URL.
 */
package dialogue

import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<DialogueViewState, DialogueEvent>.playBackgroundAmbient(viewModel: DialogueViewModel) {

    if (state.screen != DialogueScreen.DIALOGUE) return
    val url = state.dialog?.location?.ambientUrl ?: return

    viewModel.dialogPlayer.playBackgroundMusic(url)

}
