package app.topup

import android.content.Context
import m0.i4_2
import toast.ToastPresenter

class TopUpResultCollector(
    private val context: Context,
    private val topUpUseCase: i4_2,
) : suspend (TopUpWalletEvent) -> Unit {
    /**
     * Error events show a toast, and a successful continue is passed to topUpUseCase. No other
     * event type is handled.
     */
    override suspend fun invoke(event: TopUpWalletEvent) {
        when (event) {
            is TopUpWalletEvent.ShowErrorEvent -> ToastPresenter.showError(context, event.error, false)
            is TopUpWalletEvent.ContinueSuccessful -> topUpUseCase.d()
        }
    }
}
