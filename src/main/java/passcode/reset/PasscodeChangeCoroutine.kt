/*
 * Stores each typed passcode value into the view state through a single reduce.
 */
package passcode.reset

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<ResetPasscodeViewState, ResetPasscodeEffect>.PasscodeChangeCoroutine(passcode: String) {
    reduce {
        state.withPasscode(passcode = passcode)
    }
}
