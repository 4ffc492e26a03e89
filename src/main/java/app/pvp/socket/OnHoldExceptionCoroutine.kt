/*
 * Reacts to a hold exception by posting a HoldExceptionAction side effect carrying the bet from
 * the view model's profile. The Orbit state itself is left unchanged.
 */
package app.pvp.socket

import app.pvp.state.GameAction
import app.pvp.state.PvpGameState
import com.example.englishapp.feature.pvp.game.view.PvpGameViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class OnHoldExceptionCoroutine(private val viewModel: PvpGameViewModel) :
    suspend (SimpleSyntax<PvpGameState, GameAction>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PvpGameState, GameAction>) {
        syntax.postSideEffect(GameAction.HoldExceptionAction(viewModel.profile.bet))
    }
}
