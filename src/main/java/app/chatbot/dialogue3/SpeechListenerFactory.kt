/*
 * Builds a new SpeechResultListener bound to the view model each time it is invoked.
 */
package app.chatbot.dialogue3

import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel

class SpeechListenerFactory(
    private val vm: ChatBotDialogueViewModel,
) : () -> SpeechResultListener {
    override fun invoke(): SpeechResultListener {
        return SpeechResultListener(vm)
    }
}
