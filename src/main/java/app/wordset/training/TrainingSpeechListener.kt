/*
 * Connects speech recognition callbacks to the training screen and its view model. Start and error
 * switch the bottom recognition animation, microphone icon and pressed frame in opposite
 * directions. Ready, partial text, stop, error and speech stop each start a coroutine on the view
 * model. The callbacks for candidates, results, scores, buffers, the beginning and end of speech,
 * and recognition errors do nothing.
 */
package app.wordset.training

import android.os.Bundle
import android.view.View
import app.binding.LottieImageBinding
import app.speech.SpeechListener
import app.status.Availability
import app.training.view.TrainAnimation
import orbit.syntax.collectLatestIn

internal class TrainingSpeechListener(
    private val fragment: CydeLixFragment,
    private val bottomBinding: LottieImageBinding
) : SpeechListener {

    override fun onCandidates(string: ArrayList<String>) {
    }

    override fun onResults(params: Bundle) {
    }

    override fun onScores(scores: ArrayList<String>, sc: FloatArray?) {
    }

    override fun onPartialText(partialText: String) {
        val model = fragment.viewModel
        model.collectLatestIn(CollectCoinsCoroutine(model))
        fragment.trainingHelper.getTrainingHost()?.onFail(partialText)
    }

    override fun onBufferReceived(buffer: ByteArray) {
    }


    override fun onRmsChanged(rms: Float) {
        // Animate the recognition indicator only while the input is loud enough
        if (rms > 3f) {
            bottomBinding.lavRecognition.playAnimation()
        } else {
            bottomBinding.lavRecognition.pauseAnimation()
        }
        // The microphone icon is hidden on every volume change, loud or quiet.
        bottomBinding.ivAudio.visibility = View.INVISIBLE
    }


    override fun onStart() {
        bottomBinding.ivAudio.visibility = View.INVISIBLE
        bottomBinding.lavRecognition.visibility = View.VISIBLE
        // Only onError releases this pressed state and restores the icon.
        bottomBinding.frameLayout.isPressed = true
    }

    override fun onStop() {
        val model = fragment.viewModel
        model.collectLatestIn(PlayCorrectAnswerSoundCoroutine(model))
        // Stopping plays the fireworks on the host but does not reset the bottom indicator or
        // icon.
        fragment.trainingHelper.getTrainingHost()?.playAnimation(TrainAnimation.Fireworks)
    }

    override fun onBeginningOfSpeech() {
    }

    override fun onReadyForSpeech() {
        val model = fragment.viewModel
        model.collectLatestIn(SpeechReadyCoroutine(model))

    }

    override fun onRecognitionError(error: Availability) {
    }

    override fun onEndOfSpeech() {
    }

    override fun onError(error: Int) {
        val model = fragment.viewModel
        // The raw error code is passed unchanged to RecognitionErrorCoroutine.
        model.collectLatestIn(RecognitionErrorCoroutine(error, model))
        bottomBinding.ivAudio.visibility = View.VISIBLE
        bottomBinding.lavRecognition.visibility = View.GONE
        bottomBinding.frameLayout.isPressed = false
    }

    override fun onSpeechStopped() {
        val model = fragment.viewModel
        model.collectLatestIn(LogoutFromGoogleUseCase(model))
    }
}
