/*
 * Finishes the chatbot training for the current game. It marks analytics as loading and calls the
 * view model's finish. The loading state is mirrored into a full-screen progress flag. On success
 * it stores the result, then queues end-time and finish-check intents.
 */
package app.chatbot.dialogue3

import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import flows.collectResult
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import result.resultFlow

suspend fun SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>.finishDialogue(
    viewModel: ChatBotDialogueViewModel
) {
    viewModel.chatBotAnalyticsInteractor.setLoading(true)
    resultFlow {
        // checkNotNull throws IllegalStateException when gameId is still null at this point.
        viewModel.finishChatBotTraining(checkNotNull(state.gameId))
    }.collectResult(
        onLoading = { isLoading ->
            reduce {
                state.copy(isFullScreenProgress = isLoading)
            }
        },
        onSuccess = { finishResult ->
            reduce {
                state.copy(dialogueResult = finishResult)
            }
            viewModel.intent { setEndTime(viewModel) }
            viewModel.intent { checkFinishTraining(viewModel) }
        }
    )
}
