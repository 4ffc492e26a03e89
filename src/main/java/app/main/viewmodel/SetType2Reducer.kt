/*
 * Orbit reducer that ignores the current state and returns MainState with type 2; the update flow
 * uses it.
 */
package app.main.viewmodel

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import state.MainState

class SetType2Reducer : (SimpleContext<MainState>) -> MainState {
    override fun invoke(context: SimpleContext<MainState>): MainState {
        return MainState(2)
    }
}
