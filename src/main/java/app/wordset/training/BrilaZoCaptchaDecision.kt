/*
 * Acts on the answer of the captcha check for a word set. When a captcha is needed, it starts an
 * intent that listens for the captcha response and then navigates to the game screen with the
 * word-set id and the session id. Otherwise it opens the result through openBrilaZo(null).
 */
package app.wordset.training

import app.navigation.ScreenActions
import app.quantum.QuantumUseCase
import app.captcha.CaptchaChallenge
import com.example.englishapp.feature.wordset.training.view.CydeLixViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import timber.log.Timber

class BrilaZoCaptchaDecision(
    private val viewModel: CydeLixViewModel
) {

    suspend fun invoke(captchaNeeded: Boolean) {
        if (captchaNeeded) {
            Timber.Forest.tag("LMS")
            Timber.Forest.d("Captcha: Captcha is needed")
            viewModel.intent(
                app.wordset.training.ListenCaptchaResponseCoroutine(viewModel)
            )
            // The cast throws ClassCastException unless tokenProvider is a QuantumUseCase.
            viewModel.navigator.navigateTo(
                ScreenActions.openGame(
                    id = viewModel.wordSetState.id.toString(),
                    captchaModel = CaptchaChallenge.gramm_exer,
                    gameId = (viewModel.tokenProvider as QuantumUseCase).getSessionId()
                )
            )
        } else {
            Timber.Forest.tag("LMS")
            Timber.Forest.d("Captcha: Captcha is not needed")
            viewModel.openBrilaZo(null)
        }
    }
}
