/*
 * Listens to the captcha event bus for as long as invoke stays suspended and turns each emitted
 * state into an intent. NoCaptcha cancels the game through CancelCaptchaHandler, and
 * SuccessCaptcha constructs a CaptchaSuccessCollector.
 */
package app.grammar.coroutines

import app.captcha4.CaptchaState
import app.captcha4.NoCaptcha
import app.captcha4.SuccessCaptcha
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.intent

internal class CaptchaSubscription(
    private val viewModel: GrammarGameViewModel,
) {

    suspend operator fun invoke() {
        viewModel.captchaEventBus.stateFlow.collect(CaptchaEventCollector(viewModel))
    }

    private class CaptchaEventCollector(
        private val viewModel: GrammarGameViewModel,
    ) : FlowCollector<CaptchaState> {
        override suspend fun emit(value: CaptchaState) {
            // Other CaptchaState subtypes fall through this when statement and do nothing.
            when (value) {
                is NoCaptcha -> viewModel.intent { CancelCaptchaHandler(viewModel)(this) }
                is SuccessCaptcha -> viewModel.intent {
                    CaptchaSuccessCollector(viewModel, value)
                }
            }
        }
    }
}
