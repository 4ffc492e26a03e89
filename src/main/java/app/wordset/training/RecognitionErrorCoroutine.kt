/*
 * Reports a speech recognition error code to the debug log under the LMS tag and to analytics,
 * using the name that speechErrorName gives the code.
 */
package app.wordset.training

import timber.log.Timber

import com.example.englishapp.feature.wordset.training.view.CydeLixViewModel
import speech.speechErrorName

class RecognitionErrorCoroutine(private val errorCode: Int, private val viewModel: CydeLixViewModel) {

    suspend operator fun invoke() {
        val errorName = errorCode.speechErrorName()
        // Codes with no name are ignored entirely, neither logged nor sent.
        if (errorName != null) {
            val message = "AppRecognition: $errorName"
            val logger = Timber.Forest
            logger.tag("LMS")
            logger.d(message)
            viewModel.analytics.logEvent(
                "voice_recognition_error",
                mapOf("error_code" to errorName)
            )
        }
    }

}
