/*
 * Routes a back press by the current dialogue screen: it exits the dialogue, closes the chat
 * conversation, or closes the finish and end screens, and ignores any other screen.
 */
package dialogue

import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<DialogueViewState, DialogueEvent>.onBackPressed(viewModel: DialogueViewModel) {

    when (state.screen) {
        DialogueScreen.DIALOGUE -> viewModel.dialogueRepository.exit()
        DialogueScreen.CHAT -> closeConversationHandler(viewModel, this)
        DialogueScreen.FINISh, DialogueScreen.END_SCREEN -> viewModel.closeFinishScreen()
        else -> {}
    }

}
