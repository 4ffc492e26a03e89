package transfer.transaction

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class TransferBackPressedAction {
    suspend fun SimpleSyntax<SendTokenFromWalletViewState, TransferCallbacks>.invoke() {
        // Outside the amount step, a back press changes no state.
        if (state.isEnterAmount) {
            reduce { state.copy(isEnterAmount = false) }
        }
    }
}
