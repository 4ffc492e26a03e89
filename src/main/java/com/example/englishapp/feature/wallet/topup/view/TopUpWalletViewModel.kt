package com.example.englishapp.feature.wallet.topup.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.text.ViewModelStateFactory
import app.topup.TopUpWalletEvent
import app.topup.TopUpWalletViewState
import app.topup.ViewReadyAction
import app.wallet4.WalletAnalyticsLogger
import app.wallet5.ItemRemover
import app.wallet5.StateLoader
import app.wallet5.TransferPreparer
import dispatchers.DispatcherProvider
import app.format.AmountFormatter
import app.validation.NumberValidator
import orbit.syntax.collectLatestIn
import topupwallet.TopUpWalletArg
import app.bus.ResultBus
import java.math.BigDecimal

class TopUpWalletViewModel(
    savedStateHandle: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
    private val getActiveWallet: StateLoader,
    private val copyPublicKeyToClipboard: ItemRemover,
    private val getMoonPayLink: TransferPreparer,
    private val numberValidator: NumberValidator,
    private val walletAnalyticsInteractor: WalletAnalyticsLogger,
    private val amountFormatter: AmountFormatter,
    private val configSource: ResultBus,
) : ViewModel(), StoreOwner<TopUpWalletViewState, TopUpWalletEvent> {

    /**
     * Read on first access, not at construction. requireNotNull throws IllegalArgumentException if
     * "arg_top_up_wallet" is missing or null in the saved state.
     */
    private val argsLazy = lazy {
        requireNotNull(savedStateHandle.get<TopUpWalletArg>("arg_top_up_wallet"))
    }

    /**
     * The state is tied to savedStateHandle, and the view-ready work runs through ViewReadyAction
     * on this ViewModel.
     */
    override val store: MviStore<TopUpWalletViewState, TopUpWalletEvent> =
        ViewModelStateFactory.createViewModelStore(
            viewModel = this,
            initialState = TopUpWalletViewState(),
            savedStateHandle = savedStateHandle,
            coroutineDispatcherProvider = dispatcherProvider,
            onViewReady = {
                collectLatestIn(ViewReadyAction(this))
            }
        )

    companion object {
        private val DEFAULT_AMOUNT = BigDecimal.valueOf(30)
    }

}
