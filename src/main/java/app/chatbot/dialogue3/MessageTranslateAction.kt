/*
 * Handles a request to translate one chat message. It first records an analytics event with the
 * dialogue id, game id and message text. It then runs the translation fetch as a result flow and
 * writes what comes back into the state.
 */
package app.chatbot.dialogue3

import app.chatbot.ChatMessage
import flows.collectResult
import result.resultFlow
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class MessageTranslateAction(
    private val viewModel: ChatBotDialogueViewModel,
    private val message: ChatMessage
) : suspend (SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>) -> Unit {
    override suspend fun invoke(scope: SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>) {
        // Analytics
        val dialogueId = scope.state.getDialogueId()
        val gameId = scope.state.gameId.orEmpty()
        viewModel.chatBotAnalyticsInteractor.trackMessageTranslate(dialogueId, gameId, message.text)

        // Translation flow
        val fetcher = MessageTranslationFetcher(viewModel, message)
        // The first callback gets a Boolean, which the toggle reducer stores in the message's
        // isTextTranslateProgress flag. The second callback gets the translated text, which
        // replaces the message's text content.
        resultFlow(fetcher).collectResult({
            TranslationToggleAction(scope, message)(it)
        }, {
            TranslationResultAction(scope, message)(it)
        })
    }
}
