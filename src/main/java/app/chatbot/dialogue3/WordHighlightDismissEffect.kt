package app.chatbot.dialogue3

import app.chatbot.ChatMessage
import app.chatbot.updateMessageById
import orbit.syntax.a_2
import orbit.syntax.b_2
import orbit.syntax.d

/**
 * Only message.id is used, and the messages list is read from the current state, so other fields
 * of the captured message can be stale without effect.
 */
class WordHighlightDismissEffect(
    private val message: ChatMessage
) {
    suspend fun invoke(
        storeScope: b_2<ChatBotDialogueViewState, DialogueEffect>
    ) {
        storeScope.d(WordHighlightDismissReducer(message))
    }

    private class WordHighlightDismissReducer(
        private val message: ChatMessage
    ) : (a_2<ChatBotDialogueViewState, DialogueEffect>) -> ChatBotDialogueViewState {
        override fun invoke(scope: a_2<ChatBotDialogueViewState, DialogueEffect>): ChatBotDialogueViewState {
            val state = scope.a
            // Only messages is replaced; every other state field is kept as it was.
            return state.copy(
                messages = updateMessageById(message.id, state.messages, ClearSelectionReducer)
            )
        }
    }
}
