package com.example.englishapp.feature.wallet.transaction.progress.view

import analytics.ClaimBlockedListener
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.events.model.TrackedEvent
import dispatchers.DispatcherProvider
import errors.ErrorParser
import app.keys.KeyShortener
import mvi.savedStateContainer
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import app.fragments2.TransactionProgressViewState
import progress.onViewReady
import app.platform.StringResources
import results.ResultBus
import app.wallet.eventbus.WalletEventBus
import ya0.i0_2

class TransactionProgressViewModel(
    savedStateHandle: SavedStateHandle,
    coroutineDispatcherProvider: DispatcherProvider,
    val walletTransactionEventBus: WalletEventBus,
    val walletRepository: ResultBus,
    val resourceService: StringResources,
    val walletFormatter: KeyShortener,
    val errorParser: ErrorParser,
    val claimAnalyticsInteractor: ClaimBlockedListener,
) : ViewModel(), ContainerHost<TransactionProgressViewState, Any> {

    var job: i0_2? = null
    /**
     * Read on first access, not at construction; if "arg_transaction_progress" is absent,
     * requireNotNull throws IllegalArgumentException at that point.
     */
    val lazyArgs: Lazy<TrackedEvent> = lazy {
        requireNotNull(savedStateHandle.get<TrackedEvent>("arg_transaction_progress"))
    }

    /**
     * Built from an empty TransactionProgressViewState, with savedStateHandle passed alongside it.
     */
    override val container: Container<TransactionProgressViewState, Any> = savedStateContainer(
        TransactionProgressViewState(),
        savedStateHandle,
        coroutineDispatcherProvider,
    ) { onViewReady() }
}
