/*
 * Starts event tracking when the progress screen is ready. onViewReady first writes
 * showErrorDialog into state, so the collector's failed branch sees it. It then launches an intent
 * that keeps a collection running while subscribed. This collection narrows the bus to the tracked
 * event id and passes each event to TransactionEventCollector, with the intent's own syntax as the
 * store.
 */
package app.fragments2

import app.fragments2.ListenTransactionCoroutine.MapValueFlow
import app.fragments2.ListenTransactionCoroutine.TransactionEventCollector
import com.example.englishapp.feature.wallet.transaction.progress.view.TransactionProgressViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.syntax.simple.repeatOnSubscription

internal object OnViewReadyCoroutine {

    suspend fun TransactionProgressViewModel.onViewReady(store: SimpleSyntax<TransactionProgressViewState, Any>) {
        store.reduce {
            state.copy(showErrorDialog = lazyArgs.value.active)
        }
        // Read once, so the key stays fixed for the whole collection.
        val trackedEvent = lazyArgs.value.eventId
        intent {
            repeatOnSubscription {
                // Kept on the view model so the processed and failed branches of the collector can
                // reach it.
                job = coroutineContext[Job]
                // distinctUntilChanged drops an event equal to the previous one, so a re-emitted
                // map with an unchanged entry is not handled twice.
                MapValueFlow(walletTransactionEventBus.listen(false), trackedEvent).distinctUntilChanged()
                    .collect(TransactionEventCollector(this@onViewReady, this@intent))
            }
        }
    }
}
