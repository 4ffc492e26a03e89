/*
 * Ends an active voice recording and turns the recorded file into text. Under the view model's
 * mutex it cancels the pending job, stops the recorder on the main dispatcher, and then
 * transcribes the file named in state. While this runs it updates the mic state during loading,
 * stores a recognition error on failure, and passes the resulting text to textChange.
 */
package app.chatbot.dialogue3

import app.chat.MicState
import app.chatbot.ChatBotRecognitionException
import logging.Logger
import app.audio.AudioStore
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import java.io.File
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import orbit.syntax.StoreScope
import orbit.syntax.reduce
import flows.collectResult
import result.resultFlow

class StopRecordAction(
    private val viewModel: ChatBotDialogueViewModel,
    private val cause: Throwable? = null,
) {

    suspend operator fun invoke(scope: StoreScope<ChatBotDialogueViewState, DialogueEffect>) {
        with(viewModel) {
            // Concurrent invocations are serialized on the view model's mutex, and the early
            // return below still releases the lock.
            mutex.withLock {
                // The job is cancelled before the state check, so it is cancelled even when no
                // recording is in progress.
                job?.cancel()
                if (scope.state.inputState.micState != MicState.Recording) return
                // A failure to stop the recorder is only logged; the recorder then stays set, and
                // transcription still goes ahead.
                runCatching {
                    withContext(dispatcherProvider.main) {
                        val store = audioStore
                        store.recorder?.stop()
                        store.recorder = null
                    }
                }.onFailure {
                    Logger.error(it)
                }
                Logger.tag("LMS")
                Logger.log(
                    "RECORDING stopRecord: ${scope.state.inputState.fileName}"
                )
                resultFlow {
                    // When the action is built with a cause, throwing here ends the block before
                    // any file is read or transcribed.
                    cause?.also { throw it }

                    val file = File(scope.state.inputState.fileName)
                    getAudioTranscription.invoke(file)
                }.collectResult(
                    { isLoading ->
                        scope.reduce {
                            // For example, isLoading true gives micState Loading and
                            // isConversationProgress false, while false gives Idle and true.
                            state.copy(
                                isConversationProgress = !isLoading,
                                inputState = state.inputState.copy(
                                    micState = if (isLoading) MicState.Loading else MicState.Idle,
                                )
                            )
                        }
                    },
                    { failure ->
                        scope.reduce {
                            // The failure's localized message becomes the voice error that
                            // CantHearDismissAction later clears.
                            state.copy(
                                inputState = state.inputState.copy(
                                    voiceError = ChatBotRecognitionException(
                                        message = failure.localizedMessage,
                                    ),
                                )
                            )
                        }
                    },
                    { message ->
                        textChange(message.orEmpty())
                    },
                )
            }
        }
    }

}
