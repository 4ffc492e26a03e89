/*
 * Restarts background music through the view model's subscription checker, then reduces the Orbit
 * state so its animation switches to Start.
 */
package app.grammar.coroutines

import app.animation2.AnimationAction
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class HideBugReportHandler(
    private val viewModel: GrammarGameViewModel,
) {

    suspend operator fun invoke(collector: SimpleSyntax<GrammarGameState, GameAction>) {
        viewModel.subscriptionChecker.playBackgroundMusic()
        // Only animationState changes here; copy carries every other field of the current state
        // over unchanged.
        collector.reduce {
            state.copy(
                animationState = AnimationAction.Start,
            )
        }
    }
}
