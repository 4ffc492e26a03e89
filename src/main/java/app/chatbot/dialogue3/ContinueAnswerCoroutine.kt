/*
 * Applies a dialogue answer to the view state, then sends analytics for the newest message,
 * records the end time if needed and plays that message. The reduce step has to come first,
 * because the analytics and playback steps read the last message from the state it has just
 * updated.
 */
package app.chatbot.dialogue3

import dialogue.DialogueResult

import app.chatbot.updateMessageById
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ContinueAnswerCoroutine(
    private val answer: DialogueResult,
    private val viewModel: ChatBotDialogueViewModel,
    private val index: Int
) {
    suspend operator fun invoke(scope: SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>) {
        // Tasks and phrases keep their previous values when the answer has null for them.
        scope.reduce {
            state.copy(
                messages = state.messages.updateMessageById(index, ApplyWordResultReducer(answer)),
                tasks = answer
                    .tasks
                    ?.let { viewModel.chatBotTasksConverter.map(it) }
                    ?: state.tasks,
                phrases = answer.phrases ?: state.phrases,
                dialogueResult = answer
            )
        }
        val message = scope
            .state
            .messages
            .last()
        viewModel.intent(SendBotMessageAnalyticsAction(viewModel, message))
        // Only an answer with a non-null result sets the end time, and it does so in a separate
        // intent.
        if (answer.result != null) {
            viewModel.intent { setEndTime(viewModel) }
        }
        viewModel.playMessage(scope.state.messages.last())
    }
}
