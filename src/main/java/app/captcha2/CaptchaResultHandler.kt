package app.captcha2

import captcha.CaptchaEvent
import captcha.CaptchaState
import com.example.englishapp.feature.security.view.CaptchaViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Ignores the state it is given; logs the display and asks the fragment to show the captcha.
 */
class CaptchaResultHandler(private val viewModel: CaptchaViewModel) :
    (CaptchaState) -> Unit {
    override fun invoke(state: CaptchaState) {
        // Runs as a view model intent so postSideEffect reaches the fragment's event observer.
        viewModel.intent {

            // Log the screen view event
            viewModel.analyticsUseCase.logScreen("captcha_displayed")

            // Get the captcha ID from preferences, falling back to the default ID when it is empty
            val captchaId =
                viewModel.captchaPreferences.repository.getString("captcha_id").takeIf { it.isNotEmpty() }
                    ?: "YOUR_GEETEST_CAPTCHA_ID"

            // Post the ShowCaptcha event with the captcha ID
            postSideEffect(CaptchaEvent.ShowCaptcha(captchaId))
        }
    }
}
