/*
 * Asks the view model's captcha use case whether a captcha is needed and returns that answer;
 * OnBrilaZoSuspend wraps this call in a request flow.
 */
package app.wordset.training

import app.captcha.NeedCaptchaUseCase
import com.example.englishapp.feature.wordset.training.view.CydeLixViewModel

class BrilaZoCaptchaFetch(
    private val viewModel: CydeLixViewModel
) {

    suspend fun invoke(): Boolean {
        // Throws ClassCastException unless captchaUseCase is a NeedCaptchaUseCase.
        return (viewModel.captchaUseCase as NeedCaptchaUseCase).needCaptcha()
    }
}
