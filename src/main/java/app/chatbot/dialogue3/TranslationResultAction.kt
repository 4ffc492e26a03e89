/*
 * Receives translated text and applies it to the given message by running TranslatedTextReducer
 * through the held intent scope.
 */
package app.chatbot.dialogue3

import app.chatbot.ChatMessage
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class TranslationResultAction(
    private val scope: SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>,
    private val message: ChatMessage
) : suspend (String) -> Unit {
    override suspend fun invoke(translatedText: String) {
        scope.reduce(TranslatedTextReducer(message, translatedText))
    }
}
