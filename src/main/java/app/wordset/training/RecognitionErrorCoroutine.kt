package app.wordset.training

import com.example.englishapp.feature.wordset.training.view.CydeLixViewModel
import speech.speechErrorName

class RecognitionErrorCoroutine(private val errorCode: Int, private val viewModel: CydeLixViewModel) {

    suspend operator fun invoke() {
        // Codes with no name are ignored, so nothing is logged or sent to analytics for them.
        val errorName = errorCode.speechErrorName()
        if (errorName != null) {
            val message = "AppRecognition: $errorName"
            val logger = rd0.a_2.a
            logger.k("LMS")
            logger.a(message)
            viewModel.analytics.logEvent(
                "voice_recognition_error",
                mapOf("error_code" to errorName)
            )
        }
    }

}
