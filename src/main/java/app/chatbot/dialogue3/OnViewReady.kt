package app.chatbot.dialogue3

import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import orbit.syntax.StoreScope
import orbit.syntax.collectLatestIn

suspend fun StoreScope<DialogueViewState, DialogueEffect>.onViewReady(
    viewModel: ChatBotDialogueViewModel
) {
    // The dialogue id reaches analytics before any init coroutine starts.
    viewModel.chatBotAnalyticsInteractor.setDialogueId(getDialogueId(state))
    // The profile, dialogue, TTS and STT initializers are launched in this order.
    viewModel.collectLatestIn(InitProfileCoroutine(viewModel))
    viewModel.collectLatestIn(InitDialogueCoroutine(viewModel))
    viewModel.collectLatestIn(InitTtsJob(viewModel))
    viewModel.collectLatestIn(InitSttCoroutine(viewModel))
}
