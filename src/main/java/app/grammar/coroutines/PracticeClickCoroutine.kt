package app.grammar.coroutines

import app.game2.ScreenState
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import orbit.syntax.StoreScope
import orbit.syntax.reduce

/**
 * Starts the practice: the countdown set at registration runs down and then asks for the first
 * question (CountdownCoroutine).
 */
class PracticeClickCoroutine(private val viewModel: GrammarGameViewModel) {

    suspend fun StoreScope<GrammarGameState, GameAction>.invoke() {
        reduce { state.copy(gameState = ScreenState.Countdown) }
        with(CountdownCoroutine(viewModel)) { invoke() }
    }
}
