package dialogue

import app.dialogue.player.DialogPlayer
import app.dialogue.player.PlayFailSound
import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import kotlinx.coroutines.runBlocking
import orbit.syntax.StoreScope
import orbit.syntax.reduce

internal class ShowLoseScreenAction(
    private val viewModel: DialogueViewModel,
) {

    suspend fun execute(scope: StoreScope<DialogueViewState, DialogueEvent>) {
        val tts = viewModel.textToSpeechHelper as DialogPlayer
        // runBlocking holds the calling thread until the fail sound is started on the main thread
        // (ExoPlayer's application thread), so analytics and the screen change wait for it.
        runBlocking(tts.dispatchers.mainImmediate) { PlayFailSound(tts).run() }
        viewModel.dialogueAnalytics.apply {
            // Both heart fields get the current hearts count. -1 is sent when no dialog is set.
            onPhraseAttempted(
                scope.state.dialog?.orderNumber ?: -1,
                scope.state.dialog?.dialogId ?: -1,
                viewModel.taskRepository.getSessionId(),
                scope.state.hearts,
                scope.state.hearts,
                scope.state.dialog?.location?.code,
                false
            )
        }
        scope.reduce {
            state.copy(
                // lose screen
                screen = 3,
            )
        }
    }
}
