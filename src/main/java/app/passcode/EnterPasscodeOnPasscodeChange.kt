/*
 * Stores each edit in view-model state, so onPasscodeFill validates state.passcode rather than a
 * parameter.
 */
package app.passcode

import com.example.englishapp.feature.wallet.passcode.view.enter.view.EnterPasscodeViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

fun EnterPasscodeViewModel.onPasscodeChange(passcode: String) = intent {
    reduce {
        state.copy(passcode = passcode)
    }
}
