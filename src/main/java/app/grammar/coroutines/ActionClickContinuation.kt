/*
 * Pauses background music through the subscription checker, then applies StopReducer so the
 * animation stops and the game is marked paused.
 */
package app.grammar.coroutines

import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import orbit.syntax.StoreScope
import orbit.syntax.reduce

internal suspend fun StoreScope<GrammarGameState, GameAction>.onActionClick(viewModel: GrammarGameViewModel) {
    viewModel.subscriptionChecker.pauseBackgroundMusic()
    reduce(StopReducer)
}
