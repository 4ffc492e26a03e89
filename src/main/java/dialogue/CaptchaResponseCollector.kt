/*
 * Listens for captcha results from the view model's captcha event bus and turns each one into a
 * dialogue intent. No captcha, or a success without a value, shows the lose screen; a success with
 * a value finishes the dialogue with it.
 */
package dialogue

import timber.log.Timber

import app.captcha4.CaptchaState
import app.captcha4.NoCaptcha
import app.captcha4.SuccessCaptcha
import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.intent

class CaptchaResponseCollector(
    private val viewModel: DialogueViewModel
) {
    /**
     * Suspends while the flow emits, until the flow completes or the calling coroutine is
     * cancelled.
     */
    suspend fun collectResponse() {
        logd("Captcha: collectResponse()")

        viewModel.captchaEventBus.stateFlow.collect(
            CaptchaResponseEmitter(
                viewModel = viewModel,
            ),
        )
    }

    private class CaptchaResponseEmitter(
        private val viewModel: DialogueViewModel,
    ) : FlowCollector<CaptchaState> {
        override suspend fun emit(value: CaptchaState) {
            logd("Captcha: response is $value")

            when (value) {
                is NoCaptcha -> {
                    viewModel.intent(transformer = { ShowLoseScreenAction(viewModel).execute(this) })
                }

                is SuccessCaptcha -> {
                    val captchaResponse = value.captcha
                    // A success that carries no captcha value is handled the same as no captcha.
                    if (captchaResponse == null) {
                        viewModel.intent(transformer = { ShowLoseScreenAction(viewModel).execute(this) })
                    } else {
                        viewModel.intent(transformer = { FinishDialogueAction(viewModel, captchaResponse).execute(this) })
                    }
                }
            }
        }
    }
}

// Logs the message under the "LMS" tag.
private fun logd(message: String) {
    val logger = Timber.Forest
    // Timber applies a tag only to the next log call, so the tag must be set right before d.
    logger.tag("LMS")
    logger.d(message)
}
