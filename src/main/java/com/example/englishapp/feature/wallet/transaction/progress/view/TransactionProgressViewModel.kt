/*
 * Holds the transaction progress screen's MVI store, which starts from a default
 * TransactionProgressViewState and whose startup block runs onViewReady inside an intent. The
 * screen's argument is read from the SavedStateHandle only when lazyArgs is first used.
 */
package com.example.englishapp.feature.wallet.transaction.progress.view

import analytics.ClaimBlockedListener
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.events.model.TrackedEvent
import dispatchers.DispatcherProvider
import errors.ErrorParser
import app.keys.KeyShortener
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.fragments2.OnViewReadyCoroutine.onViewReady
import app.fragments2.TransactionProgressViewState
import app.platform.StringResources
import kotlinx.coroutines.Job
import navigation.ResultBus
import app.wallet.eventbus.WalletEventBus
import org.orbitmvi.orbit.syntax.simple.intent
import storage.StoreFactory

class TransactionProgressViewModel(
    savedStateHandle: SavedStateHandle,
    coroutineDispatcherProvider: DispatcherProvider,
    val walletTransactionEventBus: WalletEventBus,
    val walletRepository: ResultBus,
    val resourceService: StringResources,
    val walletFormatter: KeyShortener,
    val errorParser: ErrorParser,
    val claimAnalyticsInteractor: ClaimBlockedListener,
) : ViewModel(), StoreOwner<TransactionProgressViewState, Any> {

    var job: Job? = null
    /**
     * The key is looked up on first access, not at construction. If the handle has no entry for
     * it, requireNotNull throws IllegalArgumentException at that point, so any code that reads
     * lazyArgs must expect a failure when the argument is missing.
     */
    val lazyArgs: Lazy<TrackedEvent> = lazy {
        requireNotNull(savedStateHandle.get<TrackedEvent>("arg_transaction_progress"))
    }

    override val store: MviStore<TransactionProgressViewState, Any> = StoreFactory.create(
        this,
        TransactionProgressViewState(),
        savedStateHandle,
    ) { intent { onViewReady(this) } }
}
