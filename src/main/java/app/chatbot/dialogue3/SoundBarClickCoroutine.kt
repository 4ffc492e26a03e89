/*
 * Sends a sound bar click to analytics with the dialogue id, game id and message text, then resets
 * that message in the state, found by its id.
 */
package app.chatbot.dialogue3

import app.chatbot.ChatMessage
import app.chatbot.updateMessageById
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import orbit.syntax.StoreScope
import orbit.syntax.reduce

internal class SoundBarClickCoroutine(
    private val viewModel: ChatBotDialogueViewModel,
    private val message: ChatMessage
) {
    suspend operator fun invoke(scope: StoreScope<ChatBotDialogueViewState, DialogueEffect>) {
        val dialogueId = scope.state.getDialogueId()
        // A missing game id is sent as an empty string.
        val gameId = scope.state.gameId ?: ""
        viewModel.chatBotAnalyticsInteractor.sendSoundBarClick(dialogueId, gameId, message.text)
        scope.reduce {
            state.copy(
                messages = state.messages.updateMessageById(message.id, ResetMessageReducer)
            )
        }
    }
}
