/*
 * Callable composable that draws the grammar game screen using the owning fragment's view model.
 */
package app.grammar.coroutines

import androidx.compose.runtime.Composable
import grammar.game.screen.GrammarGameScreen

class GameScreenLambda(private val owner: GrammarGameFragment) {
    @Composable
    operator fun invoke() {
        GrammarGameScreen(owner.viewModel)
    }
}
