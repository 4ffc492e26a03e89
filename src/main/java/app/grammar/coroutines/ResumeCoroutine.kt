/*
 * Resumes the game unconditionally, restarting music and animation and clearing the pause flag,
 * unlike the back handler, which does this only while paused.
 */
package app.grammar.coroutines

import app.animation2.AnimationAction
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import orbit.syntax.StoreScope
import orbit.syntax.reduce

class ResumeCoroutine(private val viewModel: GrammarGameViewModel) {
    suspend fun StoreScope<GrammarGameState, GameAction>.invoke() {
        viewModel.subscriptionChecker.playBackgroundMusic()
        reduce {
            state.copy(animationState = AnimationAction.Start, isGamePaused = false)
        }
    }
}
