/*
 * Waits one second, then lowers state.countdown by one each second until it reaches zero. It then
 * hands over to CountdownEndHandler and stops.
 */
package app.grammar.coroutines

import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import kotlinx.coroutines.delay
import orbit.syntax.StoreScope
import orbit.syntax.reduce

class CountdownCoroutine(
    private val viewModel: GrammarGameViewModel
) {
    suspend fun StoreScope<GrammarGameState, GameAction>.invoke() {
        delay(1_000)

        while (true) {
            // Example: from 3 it shows 2, 1, 0 and calls the end handler after about four seconds.
            // A start of zero or less ends after the first second.
            if (state.countdown <= 0) {
                CountdownEndHandler().handle(viewModel)
                return
            } else {
                reduce {
                    state.copy(countdown = state.countdown - 1)
                }
                delay(1_000)
            }
        }
    }
}
