package dialogue

import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import orbit.syntax.StoreScope

/**
 * The connection-lost dialog's retry: starts the conversation again as the start button does
 * ([themeId] names the screen it was opened from).
 */
internal class ReloadDialogueCoroutine(
    private val viewModel: DialogueViewModel,
    private val themeId: String,
) : suspend (StoreScope<DialogueViewState, DialogueEvent>) -> Unit {
    override suspend fun invoke(scope: StoreScope<DialogueViewState, DialogueEvent>) =
        scope.StartDialogueConversationAction(viewModel, themeId)
}
