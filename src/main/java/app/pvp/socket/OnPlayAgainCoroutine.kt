/*
 * Play again just calls the view model's onExit, the same call the leave handler makes after a
 * successful send. The state is unused.
 */
package app.pvp.socket

import app.pvp.state.GameAction
import app.pvp.state.PvpGameState
import com.example.englishapp.feature.pvp.game.view.PvpGameViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class OnPlayAgainCoroutine(private val viewModel: PvpGameViewModel) :
    suspend (SimpleSyntax<PvpGameState, GameAction>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PvpGameState, GameAction>) {

        viewModel.onExit()
    }
}
