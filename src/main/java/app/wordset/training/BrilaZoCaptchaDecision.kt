package app.wordset.training

import app.navigation.ScreenActions
import app.quantum.QuantumUseCase
import captcha.CaptchaChallenge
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
            // The listener for the captcha response starts before the game opens, so it is active
            // when the result arrives.
            viewModel.intent(
                app.wordset.training.ListenCaptchaResponseCoroutine(viewModel, null)
            )
            viewModel.navigator.navigate(
                ScreenActions.openGame(
                    trainingId = viewModel.wordSetState.id.toString(),
                    challenge = CaptchaChallenge.gramm_exer,
                    sessionId = (viewModel.tokenProvider as QuantumUseCase).sessionId
                )
            )
        } else {
            Timber.Forest.tag("LMS")
            Timber.Forest.d("Captcha: Captcha is not needed")
            // Same path the failure handler takes.
            viewModel.intent(SwapTransactionFragment(viewModel, null, null))
        }
    }
}
