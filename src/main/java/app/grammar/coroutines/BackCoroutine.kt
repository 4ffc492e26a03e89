package app.grammar.coroutines

import app.animation2.AnimationAction
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import orbit.syntax.StoreScope
import orbit.syntax.reduce

class BackCoroutine(private val viewModel: GrammarGameViewModel) {
    suspend fun StoreScope<GrammarGameState, GameAction>.invoke() {
        // Back on the pause menu resumes the game whatever its screen state (a game started over
        // runs its countdown under the menu): it restarts the music and the animation.
        if (state.isGamePaused) {
            viewModel.subscriptionChecker.playBackgroundMusic()
            reduce {
                state.copy(animationState = AnimationAction.Start, isGamePaused = false)
            }
        }
    }
}
