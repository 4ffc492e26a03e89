package app.grammar.coroutines

import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import orbit.syntax.StoreScope
import orbit.syntax.collectLatestIn

class StartOverContinuation(private val viewModel: GrammarGameViewModel) {
    /**
     * A failure in clearProgress or attemptReconnect is caught, so no job starts and the caller
     * sees no error.
     */
    suspend fun StoreScope<GrammarGameState, GameAction>.invoke() {
        // The game restarts only when both repository steps succeed
        runCatching { viewModel.gameRepository.clearProgress() }
            .mapCatching { viewModel.gameRepository.attemptReconnect(viewModel) }
            .onSuccess {
                viewModel.collectLatestIn(OnResetStateJob())
                viewModel.collectLatestIn(PracticeClickCoroutine(viewModel))
            }
    }
}
