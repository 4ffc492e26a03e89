package app.fragments2

import app.fragments2.ListenTransactionCoroutine.MapValueFlow
import app.fragments2.ListenTransactionCoroutine.TransactionEventCollector
import com.example.englishapp.feature.wallet.transaction.progress.view.TransactionProgressViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.syntax.simple.repeatOnSubscription

internal object OnViewReadyCoroutine {

    suspend fun TransactionProgressViewModel.onViewReady(store: SimpleSyntax<TransactionProgressViewState, *>) {
        // Set before collection starts, because the collector reads showErrorDialog when a status
        // 2 event arrives.
        store.reduce {
            state.copy(showErrorDialog = lazyArgs.value.active)
        }
        val trackedEvent = lazyArgs.value.eventId
        id0.e_2.b(this) {
            repeatOnSubscription {
                // Kept on the view model so the status 2 and 3 branches of the collector can reach
                // it.
                job = this
                bb0.h_2.e(
                    MapValueFlow(walletTransactionEventBus.observeTransactionEvents(false), trackedEvent)
                ).collect(TransactionEventCollector(this@onViewReady, this@b))
            }
        }
    }
}
