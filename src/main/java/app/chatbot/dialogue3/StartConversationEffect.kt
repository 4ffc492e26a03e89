/*
 * Starts the conversation phase: it reports the start to analytics, reads the clock, reduces the
 * state into the Conversation phase with that start time, and then launches StartTrainingCoroutine
 * as a new intent on the view model. Analytics runs before the reduce, so it sees tasks, level and
 * game id as they were before resetTransientState.
 */
package app.chatbot.dialogue3

import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

class StartConversationEffect(
    private val viewModel: ChatBotDialogueViewModel
) : suspend (SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>) -> Unit {
    override suspend fun invoke(
        storeScope: SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>
    ) {
        val state = storeScope.state
        // Tasks are sent both as a count and as the originalObject values unwrapped from their UI
        // models, so an empty task list sends 0 and an empty list.
        with(viewModel.chatBotAnalyticsInteractor) {
            trackStartConversation(
                dialogueId = state.getDialogueId(),
                // -1 when the user level is unknown
                userLevel = state.userLevel ?: -1,
                gameId = state.gameId.orEmpty(),
                tasksAmount = state.tasks.size,
                tasks = state.tasks.map { uiModel ->
                    uiModel.originalObject
                }
            )
        }

        // The time is read once here and passed into the reducer, so the stored start time is
        // taken before the reduce rather than inside it.
        val startConversationTime = viewModel.timeService.currentTimeMillis()

        storeScope.reduce(StartConversationReducer(startConversationTime))
        // This is called only after reduce returns, so the training intent is launched once the
        // state already holds the Conversation phase.
        viewModel.intent(transformer = StartTrainingCoroutine(viewModel))
    }

    private class StartConversationReducer(
        private val startConversationTime: Long
    ) : (SimpleContext<ChatBotDialogueViewState>) -> ChatBotDialogueViewState {
        override fun invoke(scope: SimpleContext<ChatBotDialogueViewState>): ChatBotDialogueViewState {
            val state = scope.state
            // The phase and start time are set after resetTransientState, so nothing it
            // resets can override them. conversationTimeState is copied from the original state,
            // not the cleared one.
            return state
                .resetTransientState()
                .copy(
                    screen = DialoguePhase.Conversation,
                    conversationTimeState = state.conversationTimeState.copy(
                        startConversationTime = startConversationTime
                    )
                )
        }
    }
}
