/*
 * On back press, leaves the amount step if it is showing; otherwise the state is left untouched.
 */
package transfer.transaction

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class TransferBackPressedAction {
    suspend operator fun invoke(syntax: SimpleSyntax<SendTokenFromWalletViewState, TransferUiEvent>) = with(syntax) {
        if (state.isEnterAmount) {
            reduce { state.copy(isEnterAmount = false) }
        }
    }
}
