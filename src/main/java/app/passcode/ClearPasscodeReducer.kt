/*
 * Orbit reducer that returns the current passcode state with the entered passcode emptied.
 */
package app.passcode

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class ClearPasscodeReducer : (SimpleContext<EnterPasscodeViewState>) -> EnterPasscodeViewState {
    override fun invoke(context: SimpleContext<EnterPasscodeViewState>) = context.state.copy(passcode = "")
}
