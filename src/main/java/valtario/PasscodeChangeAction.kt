/*
 * Routes typed passcode text to the first entry or, once confirmation has started, to the
 * confirmation field, replacing the previous value.
 */
package valtario

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PasscodeChangeAction(
    private val passcode: String,
) {
    suspend fun SimpleSyntax<ValtaRioViewState, ValtaRioEvent>.invoke() {
        reduce {
            if (!state.isConfirmPasscode) {
                state.copy(passcode = passcode)
            } else {
                state.copy(matchPasscode = passcode)
            }
        }
    }
}
