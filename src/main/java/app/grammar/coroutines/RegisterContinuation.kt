/*
 * Registers this grammar game with the repository after logging under the AppSocket tag.
 */
package app.grammar.coroutines

import logging.Logger
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import orbit.syntax.StoreScope

internal suspend fun StoreScope<GrammarGameState, GameAction>.register(viewModel: GrammarGameViewModel) {
    Logger.tag("AppSocket")
    Logger.log("register")
    // Any failure, such as a missing grammar or a non-numeric code, is swallowed here.
    runCatching {
        val id = state.grammar!!.code.toInt()
        // The stored gameId is reused only when the state counts as finished, and null is sent
        // otherwise.
        val gameId = if (viewModel.isFinishedStatus(state.gameState))
            state.gameId else null
        viewModel.gameRepository.register(gameId, id)
    }
}
