/*
 * Counts state.time down by one each second until it reaches zero, with isRunTimer set while it
 * runs.
 */
package app.pvp.socket

import app.pvp.state.GameAction
import app.pvp.state.PvpGameState
import kotlinx.coroutines.delay
import orbit.syntax.StoreScope
import orbit.syntax.reduce

class TimerCoroutine {
    suspend fun StoreScope<PvpGameState, GameAction>.invoke() {
        // A second start while one runs returns at once, so time never drops twice per second; a
        // time of 3 takes three ticks.
        if (state.isRunTimer) return
        reduce { state.copy(isRunTimer = true) }

        while (true) {
            if (state.time <= 0) break
            delay(1000L)
            reduce { state.copy(time = state.time - 1, isRunTimer = true) }
        }

        reduce { state.copy(isRunTimer = false) }
    }
}
