/*
 * Applies registration data according to the current screen state. Complete ignores it, and
 * Countdown only refreshes the receiver through ReceiverStateReducer. Any other state plays the
 * start sound when enabled and enters Preview with a countdown of 3.
 */
package app.grammar.coroutines

import app.game2.ScreenState
import com.example.englishapp.feature.grammar.game.data.model.response.GameResponseModel
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class RegisterDataHandler(
    private val viewModel: GrammarGameViewModel,
    private val data: GameResponseModel.RegisterData
) {

    suspend operator fun invoke(scope: SimpleSyntax<GrammarGameState, GameAction>) {

        val currentState = scope.state

        if (currentState.gameState == ScreenState.Complete) {
            return
        }

        // Countdown keeps its screen state, and only the receiver fields and the start time are
        // replaced.
        if (currentState.gameState == ScreenState.Countdown) {

            scope.reduce(
                ReceiverStateReducer(
                    viewModel = viewModel,
                    data = data
                )
            )

            return
        }

        val player = viewModel.subscriptionChecker

        // The effect plays only when sound is enabled, while the Preview change below happens
        // either way.
        if (player.isSoundEnabled()) {
            player.playEffect(org.letmespeak.R.raw.lms_moto_start)
        }

        // The registration carries no countdown: the screen's countdown runs from 3.
        val countdownSeconds = 3

        scope.reduce(
            PreviewStateReducer(
                viewModel = viewModel,
                data = data,
                countdownValue = countdownSeconds
            )
        )
    }
}
