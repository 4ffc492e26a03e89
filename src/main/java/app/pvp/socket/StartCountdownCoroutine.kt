package app.pvp.socket

import app.pvp.state.GameAction
import app.pvp.state.PvpGameState
import kotlinx.coroutines.delay
import orbit.syntax.ReduceScope
import orbit.syntax.StoreScope
import orbit.syntax.reduce

/**
 * Manages the countdown timer that's shown before the game actually starts.
 *
 * **How it works:**
 * - Ticks down from the current countdown value to 0, one tick per second
 * - Updates the state each tick with the remaining seconds
 * - Stops when it reaches 0
 *
 * **State changes:**
 * - `countdown` decreases by 1 every second
 */
suspend fun StoreScope<PvpGameState, GameAction>.startCountdown() {
    // Reads the latest state each pass; zero or below exits at once. From 3, the values 2, 1 and 0
    // follow.
    while (state.countdown > 0) {
        reduce(CountdownTickReducer)
        // The delay follows the tick, so the first decrement is immediate.
        delay(1_000)
    }
}

/**
 * Reducer that decreases the countdown by 1.
 *
 * This is called repeatedly by `startCountdown()` until it reaches 0.
 * The UI gets updated each tick to show the current countdown value.
 */
private object CountdownTickReducer : (ReduceScope<PvpGameState>) -> PvpGameState {
    override fun invoke(state: ReduceScope<PvpGameState>) = state.state.copy(
        countdown = state.state.countdown - 1,
    )
}
