/*
 * Sends the player to the captcha screen for a grammar exercise: it pairs the captcha
 * subscription, run with the same view model, with a navigation request through the view model's
 * session manager.
 */
package app.grammar.coroutines

import app.captcha.CaptchaChallenge
import app.navigation.CaptchaActivityFactory
import router.NavigationRequest
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent

internal class TrainingCaptchaHandler(
    private val viewModel: GrammarGameViewModel,
) {

    suspend operator fun invoke(collector: SimpleSyntax<GrammarGameState, GameAction>) {
        with(viewModel) {
            // Starts a separate intent for the captcha flow.
            intent {
                CaptchaSubscription(
                    viewModel = viewModel,
                )()
            }

            // The factory gets the grammar code from args, the gramm_exer challenge and the
            // current game id, with a null gameId passed as an empty string.
            sessionManager.navigateTo(
                NavigationRequest(null, CaptchaActivityFactory(
                    args.grammar.code,
                    CaptchaChallenge.gramm_exer,
                    collector.state.gameId.orEmpty()
                ), null),
            )
        }
    }
}
