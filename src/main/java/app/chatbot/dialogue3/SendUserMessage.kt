/*
 * Sends one user message through Orbit syntax and keeps the message list in step with the answer.
 * When collection starts, onStart puts the converter's entries for newIndex and the user's message
 * ahead of the existing list, except on regenerate. The loading callback then toggles the progress
 * flag of the entry with id newIndex. Failures are tracked and stored as conversationError, and
 * answers go to handleBotAnswer with the same id.
 */
package app.chatbot.dialogue3

import app.chatbot.ChatMessage
import app.chatbot.exception.ChatBotContinueException
import app.chatbot.updateMessageById
import flows.collectResult
import flows.requestFlow
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import kotlinx.coroutines.flow.onStart
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>.sendUserMessage(
    viewModel: ChatBotDialogueViewModel,
    userText: String,
    isRegenerate: Boolean,
) {
    // While a reply is in progress, a second send is ignored, so requests never overlap.
    if (state.isConversationProgress) return

    val size = state.messages.size
    // Если true, то игрок нажал на кнопку повторить сообщение. Нужно брать последний id message
    val newIndex = if (isRegenerate) {
        state.messages.size - 1
    } else {
        // A new message takes id size + 1 and the user message takes id size. With 4 messages, the
        // user message gets id 4 and the answer gets id 5.
        state.messages.size + 1
    }
    val answerFlow = requestFlow {
        viewModel.continueChatBotTraining(
            checkNotNull(state.gameId),
            userText,
            state.isLmsTtsEnabled
        )
    }

    // Before the answer is requested, the user's message and the bot's placeholder are shown
    val userMessageFlow = answerFlow.onStart {
        val profile = state.profile
        val userMessage = ChatMessage.UserMessage(
            size,
            userText,
            false,
            null,
            profile?.avatarUrl
        )
        val messages = if (isRegenerate) {
            state.messages
        } else {
            // New entries go in front, so the list runs newest first: converter entries, then the
            // user message, then the older messages.
            viewModel.chatBotMessageConverter.convert(newIndex, profile)
                .plus(userMessage)
                .plus(state.messages)
        }
        reduce {
            state.copy(
                conversationError = null,
                messages = messages,
            )
        }

        // При повторном нажатии не добавляем сразу в аналитику
        if (!isRegenerate) {
            // The index counts user messages only. It reads state after the reduce above, so the
            // new message is found.
            viewModel.chatBotAnalyticsInteractor.trackMessageSent(
                index = state.messages.filterIsInstance(ChatMessage.UserMessage::class.java)
                    .indexOfFirst { it.id == size },
                chatbot = state.getDialogueId(),
                messageText = userText,
            )
        }
    }

    // Collects the answer with handlers for loading, error and success
    collectResult(
        userMessageFlow,
        { isLoading ->
            reduce {
                // The loader stays on while an error is set, so a failed answer keeps its progress
                // indicator.
                val isMessageProgress = isLoading || state.conversationError != null
                val newMessages = state.messages.updateMessageById(newIndex, SetLoadingFlag(isMessageProgress))
                state.copy(
                    // Добавляем лоадер
                    isConversationProgress = isLoading,
                    messages = newMessages
                )
            }
        },
        { throwable ->
            viewModel.chatBotAnalyticsInteractor.trackMessageFailed(
                state.messages.filterIsInstance(ChatMessage.UserMessage::class.java)
                    .indexOfFirst { it.id == size },
                state.getDialogueId(),
                throwable.localizedMessage ?: "",
            )
            reduce {
                // This stored error also keeps the loader visible on the next loading update,
                // through the check above.
                state.copy(conversationError = ChatBotContinueException(userText, throwable))
            }
        },
        { botAnswer ->
            viewModel.handleBotAnswer(botAnswer, newIndex)
        },
    )
}
