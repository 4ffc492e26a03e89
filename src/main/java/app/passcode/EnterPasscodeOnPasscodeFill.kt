/*
 * Checks state.passcode through checkWalletPasscode and sends true under result_key_enter_passcode
 * when it is valid; a Failure or a false result calls showPasscodeError, and Loading is ignored.
 */
package app.passcode

import com.example.englishapp.feature.wallet.passcode.view.enter.view.EnterPasscodeViewModel
import result.ActivateResult
import result.resultFlow
import org.orbitmvi.orbit.syntax.simple.intent

fun EnterPasscodeViewModel.onPasscodeFill() = intent {
    // Drops any listener kept in job, such as the one onForgotPasscode sets, before checking.
    job?.dispose()
    resultFlow {
        checkWalletPasscode.isValid(state.passcode)
    }.collect { result ->
        when (result) {
            is ActivateResult.Loading -> Unit
            is ActivateResult.Failure -> showPasscodeError()
            is ActivateResult.Success -> {
                val isValid = result.value
                if (isValid) {
                    router.sendResult("result_key_enter_passcode", true)
                } else {
                    showPasscodeError()
                }
            }
        }
    }
}
