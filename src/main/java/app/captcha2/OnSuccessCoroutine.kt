package app.captcha2

import captcha.CaptchaEvent
import captcha.CaptchaState
import app.swap.source.SwapDataSourceImpl
import app.captcha4.SuccessCaptcha
import app.security.captcha.CaptchaRemoteSource
import com.example.englishapp.feature.security.data.response.CaptchaModel
import com.example.englishapp.feature.security.view.CaptchaViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import timber.log.Timber

/**
 * A passed check emits the parsed result and hides. A failed check counts an attempt and hides
 * with SuccessCaptcha(null) only once the count exceeds two.
 */
suspend fun SimpleSyntax<CaptchaState, CaptchaEvent>.onSuccessCoroutine(
    success: Boolean,
    response: String?,
    viewModel: CaptchaViewModel,
) {
    // Log the listener result
    val statusMessage = "Captcha: onSuccessListener with status $success and response $response"
    Timber.Forest.tag("LMS")
    Timber.Forest.d(statusMessage)

    if (success) {

        // Parse the captcha response into a model
        val captchaSource =
            (viewModel.captchaUseCase as SwapDataSourceImpl).source as CaptchaRemoteSource
        // A null response gives a null model, which is still emitted as SuccessCaptcha(null).
        val json: CaptchaModel? =
            if (response != null) captchaSource.captchaAdapter.fromJson(response) else null

        // Emit the success captcha state
        viewModel.captchaEventBus.channel.emit(SuccessCaptcha(json))

        val responseMessage = "Captcha: produce response $json"
        Timber.Forest.tag("LMS")
        Timber.Forest.d(responseMessage)

        // Log the captcha passed event
        viewModel.analyticsUseCase.logEvent(
            "captcha_passed",
            mapOf(
                "captcha_output" to (json?.captchaOutput ?: json?.captchaOutputSnake),
                "gen_time" to (json?.genTime ?: json?.genTimeSnake),
                "lot_number" to (json?.lotNumber ?: json?.lotNumberSnake),
                "pass_token" to (json?.passToken ?: json?.passTokenSnake),
            )
        )

        // Post the HideCaptcha event
        return postSideEffect(CaptchaEvent.HideCaptcha)
    } else {
        // Increase the attempt count
        reduce {
            state.copy(attempt = state.attempt + 1)
        }

        // Log the new attempt count
        val attemptMessage = "Captcha: increase attempt ${state.attempt}"
        // After reduce, state already holds the incremented count.
        Timber.Forest.tag("LMS")
        Timber.Forest.d(attemptMessage)
        // Get the captcha arguments
        val captchaArgs = viewModel.captchaArgs.value
        // Log the captcha error event
        viewModel.analyticsUseCase.logEvent(
            "captcha_error",
            mapOf(
                "failure_count" to state.attempt,
                "id" to captchaArgs.id,
                "where" to captchaArgs.where,
                "game_id" to captchaArgs.gameId,
            )
        )
        // Give up only after more than two failed attempts
        if (state.attempt <= 2) {
            // Starting from 0, failures one and two return here and the third falls through.
            return
        }
    }
    // Log the captcha produce response event
    Timber.Forest.tag("LMS")
    // Reached only after too many failed attempts, because success returns earlier.
    Timber.Forest.d("Captcha: produce response null")
    // Emit an empty captcha result
    viewModel.captchaEventBus.channel.emit(SuccessCaptcha(null))

    // Post the HideCaptcha event
    postSideEffect(CaptchaEvent.HideCaptcha)
}
