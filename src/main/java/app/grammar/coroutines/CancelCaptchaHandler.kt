/*
 * Ends the game as a loss when the captcha is cancelled: it pauses background music, sets the
 * screen state to Complete, and then starts a separate intent that runs ShowCompleteHandler with
 * GameResult.lose.
 */
package app.grammar.coroutines

import app.game2.GameResult
import app.game2.ScreenState
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

class CancelCaptchaHandler(
    private val viewModel: GrammarGameViewModel,
) {
    suspend operator fun invoke(state: SimpleSyntax<GrammarGameState, GameAction>) {
        viewModel.subscriptionChecker.pauseBackgroundMusic()
        state.reduce(CancelCaptchaReducer.reducer)
        // The reduce above has already applied Complete when this new intent is launched.
        viewModel.intent {
            ShowCompleteHandler().handle(this, viewModel, GameResult.lose)
        }
    }

    internal class CancelCaptchaReducer : (SimpleContext<GrammarGameState>) -> GrammarGameState {
        override fun invoke(
            scope: SimpleContext<GrammarGameState>,
        ): GrammarGameState {
            return scope.state.copy(
                gameState = ScreenState.Complete
            )
        }

        companion object {
            val reducer = CancelCaptchaReducer()
        }
    }
}
