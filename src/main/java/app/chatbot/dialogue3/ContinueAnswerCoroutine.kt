package app.chatbot.dialogue3

import app.chatbot.updateMessageById
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import orbit.syntax.StoreScope
import orbit.syntax.collectLatestIn
import orbit.syntax.reduce

internal class ContinueAnswerCoroutine(
    private val answer: DialogueResult,
    private val viewModel: ChatBotDialogueViewModel,
    private val index: Int
) {
    suspend operator fun invoke(scope: StoreScope<DialogueViewState, Any>) {
        // An answer with no result puts the dialogue into single-action mode.
        val isSingleAnswer = answer.result == null
        scope.reduce {
            // Tasks from the answer replace the current list; when the answer has none, the
            // existing tasks stay.
            state.copy(
                messages = updateMessageById(index, state.messages, ApplyWordResultReducer(answer)),
                tasks = answer
                    .tasks
                    ?.let { viewModel.chatBotTasksConverter.convert(it) }
                    ?: state.tasks,
                mode = answer.mode,
                isSingleActionMode = isSingleAnswer,
                answer = answer
            )
        }
        // Read after the reduce so the updated list is used; last() throws if the list is empty.
        val message = scope
            .state
            .messages
            .last()
        viewModel.collectLatestIn(SendBotMessageAnalyticsAction(viewModel, message))
        if (answer.result != null) {
            // The end time is only set once the answer carries a result.
            viewModel.collectLatestIn(SetEndTimeContinuation(viewModel))
        }
        viewModel.playMessage(scope.state.messages.last())
    }
}
