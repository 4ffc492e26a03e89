/*
 * Prepares the chatbot dialogue for a permission dialog: it turns chatbot analytics off, resets
 * the input state to its default through a reduce, then posts a sound side effect.
 */
package app.chatbot.dialogue3

import app.chatbot.defaultInputState
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun ChatBotDialogueViewModel.showPermissionDialog(
    scope: SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>,
    ) {
    // Nothing in this function turns analytics back on.
    chatBotAnalyticsInteractor.setEnabled(false)
    scope.reduce {
        state.copy(
            inputState = state.inputState.defaultInputState(),
            )
    }
    scope.postSideEffect(DialogueEffect.PlaySound)
}
