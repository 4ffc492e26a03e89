/*
 * Saves the new passcode and its confirmation through the view model's saveWalletPasscode and
 * handles each ActivateResult from the resulting flow. On success it navigates back to the
 * ScreenEvent built for CourseScreenFactory. On failure it starts a new intent that clears the
 * entry and posts an effect.
 */
package passcode.reset

import com.example.englishapp.feature.wallet.passcode.view.reset.ResetPasscodeViewModel
import screenevent.ScreenEvent
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import result.ActivateResult
import result.resultFlow
import app.navigation.CourseScreenFactory

class SaveWalletPasscodeCoroutine(
    private val viewModel: ResetPasscodeViewModel
) {

    suspend operator fun invoke(
        scope: SimpleSyntax<ResetPasscodeViewState, ResetPasscodeEffect>
    ) = with(scope) {
        // Any job the view model holds is disposed before the save begins.
        viewModel.job?.dispose()

        // Loading changes nothing, so the screen keeps its current state until a Success or
        // Failure arrives.
        resultFlow {
            viewModel.saveWalletPasscode.savePasscode(
                state.newPasscode,
                state.confirmNewPasscode
            )
        }
            .collect { activateResult ->
                when (activateResult) {
                    is ActivateResult.Loading -> {
                    }
                    is ActivateResult.Success -> {
                        // Success leaves this screen, going back to the wallet settings.
                        viewModel.dataSource.backTo(ScreenEvent.create(CourseScreenFactory))
                    }
                    is ActivateResult.Failure -> {
                        // When reached from OnPasscodeFillCoroutine the step is still ConfirmNew,
                        // so the error intent clears the confirmation entry.
                        viewModel.intent {
                            ShowPasscodeErrorCoroutine()(this)
                        }
                    }
                }
            }
    }
}
