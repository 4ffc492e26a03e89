/*
 * Switches the microphone to recording, logs the current file name, and runs amplitude listening
 * until it completes. Mutable refs pass a flag and the recording start time to
 * StarListenAmplitudeCoroutine.
 */
package app.chatbot.dialogue3

import timber.log.Timber

import app.chat.MicState
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import kotlinx.coroutines.coroutineScope
import kotlin.jvm.internal.Ref
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class StartRecordingCoroutine(
    private val viewModel: ChatBotDialogueViewModel,
) {
    suspend fun run(store: SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>) {
        store.reduce {
            state.copy(
                inputState = state.inputState.copy(
                    micState = MicState.Recording,
                )
            )
        }
        // This reads state after the reduce, so the logged name is the one current when recording
        // starts.
        val message = "RECORDING startRecord: ${store.state.inputState.fileName}"
        val logger = Timber.Forest
        // Timber's tag applies only to the next log call, so it must come right before d.
        logger.tag("LMS")
        logger.d(message)
        // The flag starts false, and the amplitude coroutine receives the same ref object.
        val hasInvokeAble = Ref.BooleanRef()
        val latencySpeaker = Ref.LongRef()
        latencySpeaker.element = viewModel.timeService.currentTimeMillis()
        // coroutineScope suspends this run until every child started inside it completes.
        coroutineScope {
            StarListenAmplitudeCoroutine(viewModel, hasInvokeAble, latencySpeaker).run(this)
        }
    }
}
