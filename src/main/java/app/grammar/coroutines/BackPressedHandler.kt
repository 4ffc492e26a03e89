package app.grammar.coroutines

import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent

class BackPressedHandler(
    private val viewModel: GrammarGameViewModel,
) {
    suspend operator fun invoke(
        state: SimpleSyntax<GrammarGameState, Any>,
    ) {
        val grammarGameState = state.state
        // Order matters: a paused game wins over a finished one. Only when neither applies does
        // back end the session through onDone.
        if (grammarGameState.isGamePaused) {
            viewModel.intent {
                BackCoroutine(viewModel)(this)
            }
        } else if (viewModel.isFinishedStatus(grammarGameState.screenState)) {
            viewModel.intent {
                ActionClickContinuation(viewModel)(this)
            }
        } else {
            viewModel.sessionManager.onDone()
        }
    }
}
