package app.captcha2

import captcha.CaptchaEvent
import captcha.CaptchaState
import app.captcha4.NoCaptcha
import com.example.englishapp.feature.security.view.CaptchaViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import timber.log.Timber

/**
 * Runs on client failure. NoCaptcha is emitted before HideCaptcha, so bus listeners get the result
 * before the activity finishes.
 */
suspend fun SimpleSyntax<CaptchaState, CaptchaEvent>.onFailureCoroutine(
    viewModel: CaptchaViewModel,
    msg: String,
) {
    // Emit a NoCaptcha event
    viewModel.captchaEventBus.channel.emit(NoCaptcha)

    // Log the captcha canceled event
    viewModel.analyticsUseCase.logScreen("captcha_canceled")

    // Log the failure reason
    val message = "Captcha: onFailureListener with reason $msg"
    Timber.Forest.tag("LMS")
    Timber.Forest.d(message)

    // Post the HideCaptcha event
    postSideEffect(CaptchaEvent.HideCaptcha)
}
