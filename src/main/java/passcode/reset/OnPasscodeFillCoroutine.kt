/*
 * Decides what happens once the passcode field of the current reset step is full, running inside
 * ResetPasscodeViewModel's Orbit syntax. At TypeOld, the typed passcode is read from state and
 * handed to a new intent that checks it. At TypeNew, the step only advances to ConfirmNew, keeping
 * the new entry. At ConfirmNew, a separate intent saves both entries through
 * SaveWalletPasscodeCoroutine.
 */
package passcode.reset

import com.example.englishapp.feature.wallet.passcode.view.reset.ResetPasscodeViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

class OnPasscodeFillCoroutine(
    private val viewModel: ResetPasscodeViewModel
) {

    suspend operator fun invoke(
        scope: SimpleSyntax<ResetPasscodeViewState, ResetPasscodeEffect>
    ): Unit = with(scope) {
        when (state.step) {
            ResetStep.TypeOld -> {
                val passcode = state.currentPasscode()
                viewModel.intent {
                    CheckOldPasscodeCoroutine(viewModel, passcode)
                }
            }
            ResetStep.TypeNew -> {
                reduce {
                    state.copy(
                        step = ResetStep.ConfirmNew
                    )
                }
            }
            ResetStep.ConfirmNew -> {
                viewModel.intent {
                    SaveWalletPasscodeCoroutine(viewModel)(this)
                }
            }
        }
    }
}
