package app.grammar.coroutines

import app.animation2.AnimationAction
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import orbit.syntax.StoreScope
import orbit.syntax.reduce

class BackCoroutine(private val viewModel: GrammarGameViewModel) {
    suspend fun StoreScope<GrammarGameState, GameAction>.invoke() {
        // Only a finished game restarts the music and the end-cup animation; otherwise back
        // changes nothing.
        if (viewModel.isFinishedStatus(state.gameState)) {
            viewModel.subscriptionChecker.playBackgroundMusic()
            reduce {
                state.copy(animationState = AnimationAction.Start, isGamePaused = false)
            }
        }
    }
}
