/*
 * Plays the given message through the view model without changing any state.
 */
package app.chatbot.dialogue3

import app.chatbot.ChatMessage
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel

internal class SpeakerClickCoroutine(
    private val viewModel: ChatBotDialogueViewModel,
    private val message: ChatMessage
) {
    operator fun invoke() {
        viewModel.playMessage(message)
    }

}
