/*
 * Checks the entered old passcode through the view model's validator and moves the reset flow to
 * the new-passcode step only when validation succeeds with true; a Failure or a false result
 * starts the error intent instead.
 */
package passcode.reset

import com.example.englishapp.feature.wallet.passcode.view.reset.ResetPasscodeViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import result.ActivateResult
import result.resultFlow

/**
 * Проверяет старый пароль: при успехе переходит к вводу нового, иначе показывает ошибку
 */
suspend fun SimpleSyntax<ResetPasscodeViewState, ResetPasscodeEffect>.CheckOldPasscodeCoroutine(
    viewModel: ResetPasscodeViewModel,
    oldPasscode: String
) {
    val block = suspend { viewModel.checkWalletPasscode.isValid(oldPasscode) }
    // Loading emissions change nothing; only Success and Failure act on the screen.
    resultFlow(block).collect { value: ActivateResult<Boolean> ->
        when (value) {
            is ActivateResult.Failure ->
                viewModel.intent { ShowPasscodeErrorCoroutine()(this) }

            is ActivateResult.Success ->
                if (value.value) {
                    reduce(reducer = ToNewPasscodeReducer)
                } else
                    viewModel.intent { ShowPasscodeErrorCoroutine()(this) }

            is ActivateResult.Loading -> Unit
        }
    }
}
