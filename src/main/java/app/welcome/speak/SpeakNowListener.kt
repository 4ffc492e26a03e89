/*
 * Turns speech recognition callbacks into Orbit intents on the owning fragment's view model, which
 * update screen state, log analytics and post effects. Many callbacks are left empty. A top answer
 * of "hello" in any case shows a processing state for two seconds and then navigates to the
 * vocabulary check. Any other answer shows the idle state for two seconds and then resumes
 * listening.
 */
package app.welcome.speak

import android.os.Bundle
import app.navigation.VocabularyCheckScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import app.status.Availability
import app.util.speechErrorName
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import logging.Logger
import speech.SpeechListener
import voice.SpeakNowEffect

class SpeakNowListener(val owner: SpeakNowFragment) : SpeechListener {

    // region Overrides of SpeechListener

    override fun onStart() {
        owner.viewModel.intent {
            // Each start counts as one attempt, and the skip handler later logs this count.
            reduce { state.copy(ready = true, idle = false, attempts = state.attempts + 1) }
        }
    }

    override fun onBeginningOfSpeech() { }

    override fun onRmsChanged(rmsdB: Float) { }

    override fun onBufferReceived(buffer: ByteArray) { }

    override fun onEndOfSpeech() { }

    override fun onError(errorCode: Int) {
        val viewModel = owner.viewModel
        viewModel.intent {
            val errorName = speechErrorName(errorCode)
            // Codes with no known name are neither logged nor sent to analytics.
            if (errorName != null) {
                val message = "AppRecognition: $errorName"
                val logger = Logger
                logger.tag("LMS")
                logger.log(message)
                viewModel.analyticsUseCase.logEvent("voice_recognition_error", mapOf("error_code" to errorName))
            }
        }
    }

    override fun onResults(params: Bundle) { }

    override fun onReadyForSpeech() {
        val viewModel = owner.viewModel
        viewModel.intent {
            viewModel.analyticsUseCase.logEvent("mic_enabled", mapOf("allowed" to false))
            postSideEffect(SpeakNowEffect.PermissionDenied)
        }
    }

    override fun onPartialText(text: String) { }

    override fun onScores(recognizedText: ArrayList<String>, scors: FloatArray?) {
        val viewModel = owner.viewModel
        viewModel.intent {
            // first() throws NoSuchElementException if the list is empty, and only the top
            // candidate is checked.
            val first = recognizedText.first()
            // This check ignores case, so "Hello" and "HELLO" both match, but "hello there" does
            // not.
            val isHello = first.equals("hello", true)

            viewModel.analyticsUseCase.logEvent("welcome_voice_answer", mapOf("word" to first, "setup" to isHello))

            if (!isHello) {

                // Shows the error state for two seconds, then starts listening again
                viewModel.intent {
                    reduce { state.copy(ready = false, listening = false, idle = true) }
                    delay(2000)
                    reduce { state.copy(listening = true, idle = false) }
                }
                // Ends the outer intent so that a wrong answer never reaches the success path
                // below.
                return@intent
            }

            reduce { state.copy(ready = false, listening = false, processing = true, idle = false) }
            // Keeps the processing state on screen for two seconds before navigating.
            delay(2000)

            // Navigation runs in its own intent, which reads state.welcomeProgress only after the
            // delay.
            viewModel.intent {
                viewModel.dialogPlayer.playRecognitionTap()
                val navigateDeferred = FragmentScreen(fragmentCreator = VocabularyCheckScreen(state.welcomeProgress))
                viewModel.speechRepository.navigateTo(navigateDeferred)
            }
        }
    }

    override fun onSpeechStopped() {
        val viewModel = owner.viewModel
        viewModel.intent {
            // Only logs the event and leaves state unchanged.
            viewModel.analyticsUseCase.logEvent("mic_enabled", mapOf("allowed" to true))
        }
    }

    override fun onRecognitionError(result: Availability) { }

    override fun onCandidates(candidates: ArrayList<String>) { }

    override fun onStop() { }

    // endregion

}
