/*
 * Handles a matchmaking timeout by first passing a PlayersNotFoundLogger built on the interactor
 * to handleProfile, then reducing the state to an error.
 */
package app.pvp.socket

import app.pvp.state.GameAction
import app.pvp.state.PvpGameState
import com.example.englishapp.feature.pvp.game.view.PvpGameViewModel
import orbit.syntax.ReduceScope
import orbit.syntax.StoreScope
import orbit.syntax.reduce
import pvp.analytics.PlayersNotFoundLogger
import app.error3.CachedException

suspend fun StoreScope<PvpGameState, GameAction>.onTimeoutException(model: PvpGameViewModel) {
    model.pvpInteractor.handleProfile(PlayersNotFoundLogger(model.pvpInteractor))
    // This runs only after handleProfile returns, so if that call throws, the state keeps its old
    // values.
    reduce(OnTimeoutReducer)
}

private object OnTimeoutReducer : (ReduceScope<PvpGameState>) -> PvpGameState {
    override fun invoke(reduceScope: ReduceScope<PvpGameState>): PvpGameState {
        return with(reduceScope) {
            // time becomes -1 and error holds CachedException, while copy leaves all other fields
            // unchanged.
            state.copy(
                time = -1L,
                error = CachedException
            )
        }
    }
}
