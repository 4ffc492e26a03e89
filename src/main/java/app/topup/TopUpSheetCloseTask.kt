package app.topup

import androidx.compose.material.ModalBottomSheetState

internal class TopUpSheetCloseTask(
    private val walletState: ModalBottomSheetState
) {
    /**
     * Suspends until the sheet is hidden, so callers need a coroutine.
     */
    suspend operator fun invoke() {
        walletState.hide()
    }
}
