/*
 * Clears the word selection on one chat message when its highlight is dismissed: the reducer swaps
 * in the list from updateMessageById with ClearSelectionReducer for that message's id.
 */
package app.chatbot.dialogue3

import app.chatbot.ChatMessage
import app.chatbot.updateMessageById
import orbit.syntax.ReduceScope
import orbit.syntax.StoreScope
import orbit.syntax.reduce

class WordHighlightDismissEffect(
    private val message: ChatMessage
) {
    suspend fun invoke(
        storeScope: StoreScope<ChatBotDialogueViewState, DialogueEffect>
    ) {
        storeScope.reduce(WordHighlightDismissReducer(message))
    }

    private class WordHighlightDismissReducer(
        private val message: ChatMessage
    ) : (ReduceScope<ChatBotDialogueViewState>) -> ChatBotDialogueViewState {
        override fun invoke(scope: ReduceScope<ChatBotDialogueViewState>): ChatBotDialogueViewState {
            val state = scope.state
            // Only message.id is read here, so the message's other fields do not matter.
            return state.copy(
                messages = state.messages.updateMessageById(message.id, ClearSelectionReducer)
            )
        }
    }
}
