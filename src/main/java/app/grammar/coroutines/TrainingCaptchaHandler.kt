package app.grammar.coroutines

import app.captcha.CaptchaChallenge
import app.navigation.ScreenActions
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent

internal class TrainingCaptchaHandler(
    private val viewModel: GrammarGameViewModel,
) {

    suspend operator fun invoke(collector: SimpleSyntax<GrammarGameState, GrammarGameItem>) {
        with(viewModel) {
            // Starts a separate intent for the captcha flow.
            intent {
                CaptchaSubscription(
                    viewModel = viewModel,
                )(this)
            }

            // Orbit's intent does not suspend, so navigation starts without waiting for the
            // captcha flow. A null gameId does not stop navigation.
            sessionManager.navigate(
                ScreenActions.openGame(
                    subject = gameArgs.subject.id,
                    type = CaptchaChallenge.gramm_exer,
                    id = collector.state.gameId.orEmpty()
                ),
            )
        }
    }
}
