/*
 * Handles the game socket closing. Unless the game phase is already Finish, it passes a
 * termination logger tagged "connection_lost" to the interactor and posts StartAction as a side
 * effect.
 */
package app.pvp.socket

import app.pvp.state.GameAction
import app.pvp.state.PvpGameState
import com.example.englishapp.feature.pvp.game.view.PvpGameViewModel
import game.model.GamePhase
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect
import pvp.analytics.PvpTerminatedLogger

class CloseGameSocketHandler(private val viewModel: PvpGameViewModel) :
    suspend (StoreScope<PvpGameState, GameAction>) -> Unit {

    override suspend fun invoke(scope: StoreScope<PvpGameState, GameAction>) {
        // A close that arrives in the Finish phase is ignored entirely.
        if (scope.state.gameState != GamePhase.Finish) {
            viewModel.pvpInteractor.handleProfile(
                PvpTerminatedLogger(
                    viewModel.pvpInteractor,
                    "connection_lost"
                )
            )
            scope.postSideEffect(GameAction.StartAction)
        }
    }
}
