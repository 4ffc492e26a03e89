/*
 * Starts the chat with the bot and writes its progress into the dialogue state. Before the request
 * runs, a converted bot message is put in front of the message list. Loading toggles that
 * message's loading flag and the screen's progress flag. A failure is stored as the conversation
 * error, and the answer goes to the view model's handleBotAnswer under the same id.
 */
package app.chatbot.dialogue3

import app.chatbot.exception.ChatBotCauseException
import app.chatbot.updateMessageById
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import dialogue.DialogueResult
import flows.collectRequest
import flows.requestFlow
import kotlinx.coroutines.flow.onStart
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Starts the conversation at the backend: the bot's first message waits in progress, as its replies
 * to the learner do, until its answer comes; a failure is kept for the retry.
 */
internal class StartTrainingCoroutine(
    private val viewModel: ChatBotDialogueViewModel,
) : suspend (SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>) -> Unit {
    override suspend fun invoke(scope: SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>) {
        // Taken before the bot message is added, so the old count becomes that message's id for
        // the loading flag and for handleBotAnswer. For example, with 3 messages already present,
        // the bot's message gets id 3.
        val index = scope.state.messages.size
        requestFlow {
            // checkNotNull throws IllegalStateException when the state has no gameId. The TTS flag
            // is forwarded so the backend knows which voice mode is in use.
            viewModel.startChatBotTraining(checkNotNull(scope.state.gameId), scope.state.isLmsTtsEnabled) as DialogueResult
        }.onStart {
            // The old error is cleared here because the loading flag below stays on while any
            // error is set.
            scope.reduce {
                state.copy(
                    conversationError = null,
                    messages = viewModel.chatBotMessageConverter.convert(index, state.profile) + state.messages,
                )
            }
        }.collectRequest(
            { isLoading ->
                scope.reduce {
                    // The flag is true when loading or when an error is set. For example,
                    // isLoading false with conversationError present still gives true.
                    val messages = state.messages.updateMessageById(index, SetLoadingFlag(isLoading || state.conversationError != null))
                    state.copy(isConversationProgress = isLoading, messages = messages)
                }
            },
            { error -> scope.reduce { state.copy(conversationError = ChatBotCauseException(error)) } },
        ) { answer ->
            viewModel.handleBotAnswer(answer, index)
        }
    }
}
