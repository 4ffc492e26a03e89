package app.wordset.training

import app.navigation.ScreenActions
import app.quantum.QuantumUseCase
import captcha.CaptchaChallenge
import com.example.englishapp.feature.wordset.training.view.CydeLixViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import rd0.a_2

class BrilaZoCaptchaDecision(
    private val viewModel: CydeLixViewModel
) {

    suspend fun invoke(captchaNeeded: Boolean) {
        if (captchaNeeded) {
            a_2.a.k("LMS")
            a_2.a.a("Captcha: Captcha is needed")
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
            a_2.a.k("LMS")
            a_2.a.a("Captcha: Captcha is not needed")
            // Same path the failure handler takes.
            viewModel.intent(SwapTransactionFragment(viewModel, null, null))
        }
    }
}
