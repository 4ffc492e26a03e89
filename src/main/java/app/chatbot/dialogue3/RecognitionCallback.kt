/*
 * Passes speech recogniser callbacks to the dialogue view model. Readiness and start trigger the
 * hint and the continuation, scores go on as the recognition result, and the sound level drives
 * the speaking flag. Errors are reduced into the input state and reported. State changes run
 * inside viewModel.intent through two reducer classes, and both rebuild the input state from
 * defaultInputState.
 */
package app.chatbot.dialogue3

import timber.log.Timber

import android.os.Bundle
import app.chatbot.ChatBotRecognitionException
import app.chatbot.defaultInputState
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import speech.SpeechListener
import app.status.Availability
import app.util.speechErrorName

class RecognitionCallback(
    val viewModel: ChatBotDialogueViewModel,
) : SpeechListener {

    override fun onReadyForSpeech() {
        viewModel.initialHint()
    }

    // The recogniser reports the microphone permission granted this way, and starts listening.
    override fun onSpeechStopped() {
        viewModel.intent {
            viewModel.dialogueAnalytics.onRecordingToggled(true)
            // The reset runs before handleRecognitionFinished, so that handler sees the cleared
            // input state.
            reduce(ReduceOnPermissionGranted.REDUCER)
            viewModel.handleRecognitionFinished()
        }
    }

    override fun onStart() {
        viewModel.recognizeReadyContinuation()
    }
    override fun onPartialText(text: String) {}

    override fun onScores(scores: ArrayList<String>, files: FloatArray?) {
        // Only the scores list goes on as the recognition result.
        viewModel.recognizeResult(scores)
    }

    override fun onRecognitionError(availability: Availability) {}

    override fun onError(error: Int) {
        viewModel.intent {
            // The error state is set for every code, before the name check.
            reduce(RecognizeErrorReducer(error))
            // Only error codes with a known name are logged and reported
            speechErrorName(error)?.let { errorName ->
                val message = "recognizeError $error"
                val logger = Timber.Forest
                // Timber applies this tag to the next log call only, so it has to come right
                // before d.
                logger.tag("LMS")
                logger.d(message)
                viewModel.chatBotAnalyticsInteractor.logSpeechError(errorName)
            }
        }
    }

    override fun onResults(params: Bundle) {}

    override fun onBeginningOfSpeech() {}

    override fun onBufferReceived(buffer: ByteArray) {}

    override fun onEndOfSpeech() {}

    override fun onRmsChanged(rmsdB: Float) {
        // A level above 3 counts as the user speaking
        val speaking = rmsdB > 3F
        // This runs on every level change. For example, 3.0 gives false and 3.5 gives true, so the
        // same value may be sent many times.
        viewModel.userSpeaking(speaking)
    }

    override fun onStop() {}

    override fun onCandidates(candidates: ArrayList<String>) {}

    /**
     * Builds the error state on inputState.defaultInputState() rather than the current input state, with
     * voiceError carrying the raw code.
     */
    private class RecognizeErrorReducer(private val code: Int) :
        (SimpleContext<ChatBotDialogueViewState>) -> ChatBotDialogueViewState {

        override fun invoke(scope: SimpleContext<ChatBotDialogueViewState>): ChatBotDialogueViewState = with(scope) {
            state.copy(
                inputState = state.inputState.defaultInputState().copy(
                    voiceError = ChatBotRecognitionException(code = code),
                ),
            )
        }
    }

    /**
     * Resets the input state to its default, which also drops any earlier voice error.
     */
    private class ReduceOnPermissionGranted :
        (SimpleContext<ChatBotDialogueViewState>) -> ChatBotDialogueViewState {

        override fun invoke(scope: SimpleContext<ChatBotDialogueViewState>): ChatBotDialogueViewState = with(scope) {
            state.copy(
                inputState = state.inputState.defaultInputState(),
            )
        }

        companion object {
            /**
             * It holds no state, so one shared instance serves every call.
             */
            val REDUCER = ReduceOnPermissionGranted()
        }
    }
}
