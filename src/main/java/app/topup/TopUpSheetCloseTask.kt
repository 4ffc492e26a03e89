package app.topup

import m0.i4_2

internal class TopUpSheetCloseTask(
    private val walletState: i4_2
) {
    /**
     * Suspends until walletState.b() returns, so callers need a coroutine.
     */
    suspend operator fun invoke() {
        walletState.b()
    }
}
