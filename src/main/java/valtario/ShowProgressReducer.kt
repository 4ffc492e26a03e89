/*
 * Reducer for a failed passcode save: it clears the repeated passcode entry and sets the passcode
 * error flag.
 */
package valtario

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object ShowProgressReducer : (SimpleContext<ValtaRioViewState>) -> ValtaRioViewState {
    override fun invoke(context: SimpleContext<ValtaRioViewState>): ValtaRioViewState {
        return context.state.copy(matchPasscode = "", isPasscodeError = true)
    }
}
