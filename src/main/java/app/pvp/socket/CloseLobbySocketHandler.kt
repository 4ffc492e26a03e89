/*
 * Handles the lobby socket closing. Only when no game has been joined (connectGameId is null) and
 * no error is recorded does it report "connection_lost" through the interactor and post
 * StartAction.
 */
package app.pvp.socket

import app.pvp.state.GameAction
import app.pvp.state.PvpGameState
import com.example.englishapp.feature.pvp.game.view.PvpGameViewModel
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect
import pvp.analytics.PvpTerminatedLogger

class CloseLobbySocketHandler(
    private val viewModel: PvpGameViewModel
    ) : suspend (StoreScope<PvpGameState, GameAction>) -> Unit {

    override suspend fun invoke(scope: StoreScope<PvpGameState, GameAction>) {
        // If either field is set, the close is ignored.
        if (scope.state.connectGameId == null
            && scope.state.error == null
        ) {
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
