/*
 * Handles a failed captcha check by logging that no captcha is needed and opening the result with
 * null, so an error takes the same path as a negative answer.
 */
package app.wordset.training

import com.example.englishapp.feature.wordset.training.view.CydeLixViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import timber.log.Timber

class BrilaZoCaptchaNotNeeded(
    private val viewModel: CydeLixViewModel
) {

    suspend fun invoke(it: Throwable) {
        Timber.Forest.tag("LMS")
        Timber.Forest.d("Captcha: Captcha is not needed")
        viewModel.openBrilaZo(null)
    }
}
