/*
 * Turns speech recognizer events into dialogue state. Each handled event launches a collection on
 * the view model that either reduces the current RecognizeVoice task or starts another coroutine
 * or action. Scores go to CloseCoroutine, errors to RecognizeErrorLambda and readiness to
 * ShowPermissionDialogAction. A granted permission logs recording, resets the task and reruns the
 * voice-input toggle, while several callbacks do nothing.
 */
package dialogue

import android.os.Bundle
import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import dialogue2.DialogueItem.RecognizeVoice
import dialogue2.reset
import orbit.syntax.collectLatestIn
import orbit.syntax.reduce
import speech.SpeechListener
import app.status.Availability

class RecognitionCallback(
    val viewModel: DialogueViewModel
) : SpeechListener {

    override fun onStart() {
        viewModel.collectLatestIn {
            reduce {
                // Starting clears any earlier voice error and marks the task as listening and
                // speaking, and other task types keep state as it is.
                val prevState = state.currentTask as? RecognizeVoice ?: return@reduce state

                state.copy(
                    currentTask = prevState.copy(
                        isUserSpeaking = true,
                        isVoiceError = false,
                        isVoiceListening = true
                    )
                )
            }
        }
    }

    override fun onStop() {
    }

    override fun onBeginningOfSpeech() {
    }

    override fun onRmsChanged(rmsDb: Float) {
        // Levels above 3 dB count as the user speaking.
        val isUserSpeaking = rmsDb > 3f

        // For example, 3.5 dB sets the speaking flag and exactly 3 dB clears it, and every level
        // change launches its own reduce.
        viewModel.collectLatestIn {
            reduce {
                val prevState = state.currentTask as? RecognizeVoice ?: return@reduce state

                state.copy(
                    currentTask = prevState.copy(
                        isUserSpeaking = isUserSpeaking,
                    )
                )
            }
        }
    }

    override fun onBufferReceived(buffer: ByteArray) {
    }

    override fun onEndOfSpeech() {
    }

    fun onPermissionGranted() {
        viewModel.collectLatestIn {
            viewModel.dialogueAnalytics.onRecordingToggled(
                true
            )
            reduce {
                val prevState = state.currentTask as? RecognizeVoice ?: return@reduce state

                state.copy(
                    currentTask = prevState.reset()
                )
            }
            // The reset runs before InputVoiceClickCoroutine, which then branches on the reset
            // task's loading and listening flags.
            viewModel.collectLatestIn {
                InputVoiceClickCoroutine(this@RecognitionCallback.viewModel)
            }
        }
    }

    override fun onError(error: Int) {
        viewModel.collectLatestIn {
            // The error code is wrapped in a lambda for RecognizeErrorLambda, and the result is
            // invoked with this collection scope as its receiver.
            with(viewModel.RecognizeErrorLambda { error }) { this@collectLatestIn.invoke() }
        }
    }

    override fun onResults(params: Bundle) {
    }

    override fun onPartialText(text: String) {
    }

    override fun onCandidates(candidates: ArrayList<String>) {
    }

    override fun onScores(result: ArrayList<String>, scores: FloatArray?) {
        viewModel.collectLatestIn {
            CloseCoroutine(this@RecognitionCallback.viewModel, result, scores)
        }
    }

    override fun onReadyForSpeech() {
        viewModel.collectLatestIn {
            ShowPermissionDialogAction(this@RecognitionCallback.viewModel).execute(this)
        }
    }

    override fun onRecognitionError(error: Availability) {
    }

    override fun onSpeechStopped() {
    }
}
