package app.grammar.coroutines

import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import orbit.syntax.StoreScope
import org.orbitmvi.orbit.syntax.simple.intent

class StartOverContinuation(private val viewModel: GrammarGameViewModel) {
    /**
     * A failure in the disconnect or the new connect is caught, so no job starts and the caller
     * sees no error.
     */
    suspend fun StoreScope<GrammarGameState, GameAction>.invoke() {
        // The game restarts only when both repository steps succeed
        runCatching { viewModel.gameRepository.disconnect() }
            .mapCatching { viewModel.gameRepository.connect(viewModel) }
            .onSuccess {
                viewModel.intent { OnResetStateJob().run(this) }
                viewModel.intent { with(PracticeClickCoroutine(viewModel)) { invoke() } }
            }
    }
}
