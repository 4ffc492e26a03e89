/*
 * Receives the translation progress flag and stores it on the given message by running
 * TranslationToggleReducer through the held intent scope.
 */
package app.chatbot.dialogue3

import app.chatbot.ChatMessage
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class TranslationToggleAction(
    private val scope: SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>,
    private val message: ChatMessage
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(translated: Boolean) {
        scope.reduce(TranslationToggleReducer(message, translated))
    }
}
