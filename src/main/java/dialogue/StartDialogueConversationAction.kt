package dialogue

import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import orbit.syntax.collectLatestIn

/**
 * Starts the loaded dialogue from its start screen ([themeId] names the screen it was opened
 * from): its sounds are fetched, its phrases built for the learner, and the conversation shows
 * its first phrase. While the sounds load the conversation shows its loading; a failed load is kept
 * for its connection-lost dialog, whose retry starts again here.
 */
internal suspend fun SimpleSyntax<DialogueViewState, DialogueEvent>.StartDialogueConversationAction(
    viewModel: DialogueViewModel,
    themeId: String,
) {
    val dialog = state.dialog ?: return
    val profile = viewModel.cacheProfileUseCase.createFlow(false).first()
    reduce { state.copy(screen = DialogueScreen.CHAT, isConversationProgress = true, conversationLoadingError = null) }
    try {
        viewModel.prepareDialogue.prepare(dialog)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        reduce { state.copy(isConversationProgress = false, conversationLoadingError = e) }
        return
    }
    val phrases = viewModel.dialogueUIConverter.buildPhrases(profile, dialog)
    reduce {
        state.copy(
            screen = DialogueScreen.CHAT,
            phraseItems = phrases,
            currentTask = null,
            currentVisiblePhraseIndex = -1,
            progress = 0f,
            isConversationProgress = false,
        )
    }
    viewModel.collectLatestIn(NextPhraseJob(0, viewModel))
}
