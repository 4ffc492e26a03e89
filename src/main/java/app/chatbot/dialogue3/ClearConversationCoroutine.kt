/*
 * Stops text-to-speech playback when run as an Orbit intent body, and leaves the view state
 * untouched.
 */
package app.chatbot.dialogue3

import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class ClearConversationCoroutine(
    private val viewModel: ChatBotDialogueViewModel,
) : suspend (SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>) -> Unit {
    override suspend fun invoke(scope: SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>) {
        // Any exception from stop is swallowed, and a null engine skips the call.
        runCatching { viewModel.ttsHolder.engine.textToSpeech?.stop() }
    }
}
