package app.chatbot.dialogue3

import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import orbit.syntax.a_2
import orbit.syntax.b
import orbit.syntax.b_2
import orbit.syntax.d

class StartConversationEffect(
    private val viewModel: ChatBotDialogueViewModel
) {
    suspend fun invoke(
        storeScope: b_2<DialogueViewState, DialogueSideEffect>
    ) {
        val state = storeScope.a()
        with(viewModel.chatBotAnalyticsInteractor) {
            // Analytics read the state taken before the reducer runs, so they report
            // pre-conversation values.
            trackStartConversation(
                dialogueId = getDialogueId(state),
                // -1 when the user level is unknown
                userLevel = state.userLevel ?: -1,
                gameId = state.gameId.orEmpty(),
                tasksAmount = state.tasks.size,
                tasks = state.tasks.map { uiModel ->
                    uiModel.originalObject
                }
            )
        }

        val startConversationTime = viewModel.timeService.currentTimeMillis()

        storeScope.d(StartConversationReducer(startConversationTime))
        this@StartConversationEffect.viewModel.b(
            StartTrainingCoroutine(this@StartConversationEffect.viewModel)
        )
    }

    private class StartConversationReducer(
        private val startConversationTime: Long
    ) : (a_2<DialogueViewState, DialogueSideEffect>) -> DialogueViewState {
        override fun invoke(scope: a_2<DialogueViewState, DialogueSideEffect>): DialogueViewState {
            val state = scope.a
            // The phase and start time are set after withoutTransientDialogueData, so nothing it
            // resets can override them. conversationTimeState is copied from the original state,
            // not the cleared one.
            return state
                .withoutTransientDialogueData()
                .copy(
                    currentPhase = DialoguePhase.Conversation,
                    conversationTimeState = state.conversationTimeState.copy(
                        startConversationTime = startConversationTime
                    )
                )
        }
    }
}
