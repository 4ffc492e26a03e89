/*
 * Moves the dialogue to its Finish phase from a dialogue result. It converts the result's reward
 * tasks, reports finish-screen analytics, and then reduces the state to show Finish with the
 * converted tasks.
 */
package app.chatbot.dialogue3

import app.chatbot.countDoneTasks
import dialogue.DialogueResult
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ShowFinishScreenCoroutine(
    private val result: DialogueResult,
    private val viewModel: ChatBotDialogueViewModel,
) : suspend (SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>) -> Unit {
    override suspend fun invoke(scope: SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>) {
        // A null result or null rewards leaves finished null. The converted task list is then
        // empty, and analytics report zero quality and zero mistakes.
        val finished = result.result?.rewards
        val tasks = viewModel.chatBotTasksConverter.map(finished?.tasks.orEmpty())

        // Report the finish screen; task counts come from the tasks still held in the state
        with(viewModel.chatBotAnalyticsInteractor) {
            trackFinishScreen(
                dialogueQuality = finished?.quality ?: 0,
                totalTasks = scope.state.tasks.size,
                completedTasks = scope.state.tasks.countDoneTasks(),
                userLevel = scope.state.userLevel ?: -1,
                mistakeCount = finished?.mistakes?.size ?: 0,
                conversationDuration = scope.state.conversationTimeState.let { it.endConversationTime - it.startConversationTime },
            )
        }

        // Tracking runs before this reduce, so the analytics never see the converted tasks.
        scope.reduce {
            state.copy(
                screen = DialoguePhase.Finish,
                tasks = tasks,
            )
        }
    }
}
