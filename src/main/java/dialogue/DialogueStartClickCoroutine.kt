/*
 * Starts a dialogue conversation for theme "map" inside a new view model intent.
 */
package dialogue

import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import org.orbitmvi.orbit.syntax.simple.intent

internal fun DialogueStartClickCoroutine(viewModel: DialogueViewModel) {
    viewModel.intent {
                    StartDialogueConversationAction(
        viewModel = viewModel,
        themeId = "map"
    )
    }
}
