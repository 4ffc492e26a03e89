/*
 * Copies the text-to-speech availability flag into the view state.
 */
package app.chatbot.dialogue3

import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun ChatBotDialogueViewModel.onTtsInit(
    isAvailable: Boolean,
    scope: SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>,
    ) {
    // Each call overwrites the flag, so a later false clears an earlier true.
    scope.reduce {
        state
            .copy(
                isDeviceTtsInitialized = isAvailable,
                )
    }
}
