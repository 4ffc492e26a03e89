package passcode.reset

import com.example.englishapp.feature.wallet.passcode.view.reset.ResetPasscodeViewModel
import navigation.NavigateBack
import navigation.ScreenEvent
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import result.ActivateResult
import result.runCatchingFlow
import app.navigation.ScoreboardScreen

class SaveWalletPasscodeCoroutine(
    private val viewModel: ResetPasscodeViewModel
) {

    suspend operator fun invoke(
        scope: SimpleSyntax<ResetPasscodeViewState, ResetPasscodeEffect>
    ) = with(scope) {
        // Runs before the save begins.
        viewModel.job?.hide()

        // The new and confirmed passcodes are both passed; collect suspends until the flow
        // completes.
        runCatchingFlow {
            viewModel.saveWalletPasscode.copyToClipboard(
                state.newPasscode,
                state.confirmNewPasscode
            )
        }
            .collect { activateResult ->
                when (activateResult) {
                    is ActivateResult.ActivateResultLoading -> {
                    }
                    is ActivateResult.ActivateResultSuccess -> {
                        // Success leaves this screen, going back to ScoreboardScreen.
                        viewModel.navigator.navigate(NavigateBack(ScreenEvent.of(ScoreboardScreen)))
                    }
                    is ActivateResult.ActivateResultFailure -> {
                        // Failure clears the confirmation entry, because the step is still
                        // ConfirmNew.
                        viewModel.intent {
                            ShowPasscodeErrorCoroutine()(this)
                        }
                    }
                }
            }
    }
}
