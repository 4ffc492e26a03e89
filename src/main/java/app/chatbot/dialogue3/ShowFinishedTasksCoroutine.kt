/*
 * Closes the task phase. It plays a success sound when every task is done, reports task analytics
 * built from the current state, and then posts a Retry effect for the view. The state is read here
 * but never reduced.
 */
package app.chatbot.dialogue3

import app.chatbot.countDoneTasks
import status.TaskStatus
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class ShowFinishedTasksCoroutine(
    private val viewModel: ChatBotDialogueViewModel,
) : suspend (SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>) -> Unit {
    override suspend fun invoke(scope: SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>) {
        val tasks = scope.state.tasks
        // Play success sound if all tasks are completed
        if (tasks.countDoneTasks() == tasks.size) {
            viewModel.chatBotTraining.playSuccessTraining()
        }

        // Report the finished tasks; conversation time is sent in seconds
        with(viewModel.chatBotAnalyticsInteractor) {
            trackFinishedTasks(
                dialogueId = scope.state.getDialogueId(),
                gameId = scope.state.gameId.orEmpty(),
                userLevel = scope.state.userLevel ?: -1,
                totalTasks = scope.state.tasks.size,
                completedTasks = scope.state.tasks.countDoneTasks(),
                conversationTime = scope.state.conversationTimeState.let { (it.endConversationTime - it.startConversationTime) / 1000 },
                completedTasksIds = scope.state.tasks.filter { it.status == TaskStatus.Done }.map { it.originalObject },
                incompleteTaskObjects = scope.state.tasks.filter { it.status != TaskStatus.Done }.map { it.originalObject },
                totalMistakes = scope.state.dialogueResult?.result?.rewards?.mistakes?.size ?: 0,
            )
        }
        scope.postSideEffect(DialogueEffect.Retry)
    }
}
