package listeners

import app.captcha2.onFailureCoroutine
import com.example.englishapp.feature.security.view.CaptchaViewModel
import com.geetest.captcha.GTCaptcha4Client
import org.orbitmvi.orbit.syntax.simple.intent

/**
 * The captcha client's failure listener (the screen passes its view model and the listener's
 * type 3): the failure runs onFailureCoroutine on the view model's store.
 */
class CaptchaFailureListener(private val target: Any, private val type: Int) : GTCaptcha4Client.OnFailureListener {
    override fun onFailure(error: String) {
        val viewModel = target as CaptchaViewModel
        viewModel.intent { onFailureCoroutine(viewModel, error) }
    }
}
