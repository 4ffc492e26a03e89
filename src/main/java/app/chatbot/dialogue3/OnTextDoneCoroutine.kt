/*
 * Sends the typed input as a user message and then clears the input field, while an empty field is
 * left untouched.
 */
package app.chatbot.dialogue3

import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal class OnTextDoneCoroutine(
    private val viewModel: ChatBotDialogueViewModel,
) : suspend (SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>) -> Unit {
    override suspend fun invoke(scope: SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>) {
        val userMessage = scope.state.inputState.text
        // Returning here means blank input launches no intent and changes no state.
        if (userMessage.isEmpty()) return
        // The string captured above is passed in, so clearing the field below does not alter what
        // is sent.
        viewModel.intent { sendUserMessage(viewModel, userMessage, false) }
        scope.reduce {
            state.copy(
                inputState = state.inputState.copy(
                    text = "",
                ),
            )
        }
    }
}
