package com.example.englishapp.feature.wallet.transaction.transfer.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.wallet5.BalanceFlowProvider
import dispatchers.DispatcherProvider
import crypto.key.PublicKeyParser
import formatting.AmountFormatter
import intents.intent
import app.keys.KeyShortener
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.platform.Clipboard
import result.ResultBus
import app.text.ViewModelStateFactory
import transfer.transaction.SendTokenViewState
import transfer.transaction.TransferCallbacks
import transfer.transaction.ViewReadyEffect
import app.wallet.transfer.RecentWalletAddresses
import app.wallet.transfer.TransferService
import validation.NumberValidator
import app.wallet4.WalletAnalyticsLogger

/**
 * Only savedStateHandle and coroutineDispatcherProvider are plain parameters. They are used while
 * the store is built and are not kept as fields.
 */
class TransferTransactionViewModel(
    savedStateHandle: SavedStateHandle,
    coroutineDispatcherProvider: DispatcherProvider,
    private val clipboardService: Clipboard,
    private val navigator: ResultBus,
    private val recentWalletAddressesInteractor: RecentWalletAddresses,
    private val walletFormatter: KeyShortener,
    private val transferTokens: TransferService,
    private val listenWalletBalance: BalanceFlowProvider,
    private val amountFormatter: AmountFormatter,
    private val numberValidator: NumberValidator,
    private val publicKeyValidator: PublicKeyParser,
    private val walletAnalyticsInteractor: WalletAnalyticsLogger
) : ViewModel(), StoreOwner<SendTokenViewState, TransferCallbacks> {

    /**
     * This is declared after every other property, so all injected fields are already assigned
     * when this view model is handed to the factory and to the onCreate intent.
     */
    override val store: MviStore<SendTokenViewState, TransferCallbacks> = ViewModelStateFactory.createStoreDelegate(
        viewModel = this@TransferTransactionViewModel,
        initialState = SendTokenViewState(0),
        savedStateHandle = savedStateHandle,
        dispatcherProvider = coroutineDispatcherProvider,
        // Once the store is created, run the screen's initial intent
        onCreate = { intent(ViewReadyEffect(this@TransferTransactionViewModel, null)) },
    )

}
