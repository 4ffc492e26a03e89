package app.chatbot.dialogue3

import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import orbit.syntax.StoreScope
import orbit.syntax.collectLatestIn
import orbit.syntax.reduce
import flows.collectResult
import result.resultFlow

suspend fun StoreScope<DialogueViewState, DialogueEffect>.finishDialogue(
    viewModel: ChatBotDialogueViewModel
) {
    viewModel.chatBotAnalyticsInteractor.setLoading(true)
    resultFlow {
        // checkNotNull throws IllegalStateException when gameId is null, so finishing requires a
        // game id.
        viewModel.finishChatBotTraining.finishTraining(checkNotNull(state.gameId))
    }.collectResult(
        onLoading = { isLoading ->
            reduce {
                state.copy(isFullScreenProgress = isLoading)
            }
        },
        onSuccess = { finishResult ->
            reduce {
                // The finish result is stored in state before the end-time and finish-check
                // continuations are launched.
                state.copy(finishResult = finishResult)
            }
            viewModel.collectLatestIn(SetEndTimeContinuation(viewModel))
            viewModel.collectLatestIn(CheckFinishTrainingContinuation(viewModel))
        }
    )
}
