package app.grammar.coroutines

import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/** A game left while it runs (the screen stopped) is paused, as its pause button does. */
class FinishedGameStopSuspendFn(private val viewModel: GrammarGameViewModel) {

    suspend operator fun invoke(scope: SimpleSyntax<GrammarGameState, GameAction>) {
        scope.onActionClick(viewModel)
    }
}
