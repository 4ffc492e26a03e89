/*
 * Orbit reducer that ignores the current state and returns MainState with type 1; the pending flow
 * uses it.
 */
package app.main.viewmodel

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import state.MainState

class SetType1Reducer : (SimpleContext<MainState>) -> MainState {
    override fun invoke(context: SimpleContext<MainState>): MainState {
        return MainState(1)
    }
}
