/*
 * Handles the view becoming ready. It tags analytics with the dialogue id from state, then
 * launches profile, dialogue, TTS and STT initialisation, each as its own intent.
 */
package app.chatbot.dialogue3

import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import orbit.syntax.StoreScope

suspend fun StoreScope<ChatBotDialogueViewState, DialogueEffect>.onViewReady(
    viewModel: ChatBotDialogueViewModel
) {
    viewModel.chatBotAnalyticsInteractor.setDialogueId(state.getDialogueId())
    viewModel.intent { InitProfileCoroutine(viewModel).run(this) }
    viewModel.intent { initDialogue(viewModel) }
    viewModel.intent { initTtsJob(viewModel) }
    viewModel.intent { InitSttCoroutine(viewModel).run(this) }
}
