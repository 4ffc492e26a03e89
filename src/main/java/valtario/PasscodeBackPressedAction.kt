package valtario

import com.example.englishapp.feature.wallet.passcode.view.ValtaRioViewModel
import app.wallet.model2.ItemType
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PasscodeBackPressedAction(
    private val viewModel: ValtaRioViewModel,
) {
    suspend fun SimpleSyntax<ValtaRioViewState, ValtaRioEvent>.invoke() {
        // While the back button is hidden, a back press is ignored and the entered digits are
        // kept.
        if (!state.isShowBackButton) return
        if (!state.isConfirmPasscode) {
            // On the first entry step there is nothing to undo, so back leaves the screen.
            viewModel.router.exit()
            return
        }
        // Leaving the confirmation step: start the passcode entry over
        reduce {
            // The back button is hidden again only on Create screens.
            state.copy(
                passcode = "",
                matchPasscode = "",
                isConfirmPasscode = false,
                isPasscodeError = false,
                isShowBackButton = viewModel.valtaRioValue.screenType != ItemType.Create
            )
        }
    }
}
