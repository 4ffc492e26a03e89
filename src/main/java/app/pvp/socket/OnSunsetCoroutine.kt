/*
 * Switches the game to night through a single reducer; calling it again changes nothing, because
 * the flag is only ever set to true.
 */
package app.pvp.socket

import app.pvp.state.GameAction
import app.pvp.state.PvpGameState
import orbit.syntax.ReduceScope
import orbit.syntax.StoreScope
import orbit.syntax.reduce

suspend fun StoreScope<PvpGameState, GameAction>.onSunset() {
    reduce(OnSunsetReducer)
}

private object OnSunsetReducer : (ReduceScope<PvpGameState>) -> PvpGameState {
    override fun invoke(reduceScope: ReduceScope<PvpGameState>): PvpGameState {
        return with(reduceScope) {
            // copy keeps every other field of the current state as it was.
            state.copy(
                isNight = true
            )
        }
    }
}
