/*
 * Orbit reducer that switches the passcode screen into confirm mode and makes the back button
 * visible.
 */
package valtario

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object ConfirmModeReducer : (SimpleContext<ValtaRioViewState>) -> ValtaRioViewState {
    override fun invoke(context: SimpleContext<ValtaRioViewState>): ValtaRioViewState {
        return context.state.copy(isConfirmPasscode = true, isShowBackButton = true)
    }
}
