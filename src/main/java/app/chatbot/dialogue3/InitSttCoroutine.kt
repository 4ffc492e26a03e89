/*
 * Asks the view model's LMS speech-to-text accessibility check whether the feature is enabled and
 * stores that flag in dialogue state. The check runs once for each call.
 */
package app.chatbot.dialogue3

import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class InitSttCoroutine(
    private val viewModel: ChatBotDialogueViewModel,
) {
    suspend fun run(store: SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>) {
        val isLmsSttEnabled = viewModel.chatBotLmsSttAccessibility.invoke()
        store.reduce {
            state.copy(
                isLmsSttEnabled = isLmsSttEnabled,
            )
        }
    }
}
