/*
 * Orbit reducer that ignores the current state and returns MainState with type 4; the userBanned
 * flow uses it.
 */
package app.main.viewmodel

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import state.MainState

class SetType4Reducer : (SimpleContext<MainState>) -> MainState {
    override fun invoke(context: SimpleContext<MainState>): MainState {
        return MainState(4)
    }
}
