/*
 * Holds the transfer screen's MVI store, built from an empty SendTokenFromWalletViewState and the
 * saved state handle, and starts the screen by running ViewReadyEffect with this ViewModel. The
 * injected collaborators are internal, so same-module code that is given the ViewModel, such as
 * that effect, can reach them directly.
 */
package com.example.englishapp.feature.wallet.transaction.transfer.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.wallet5.BalanceFlowProvider
import dispatchers.DispatcherProvider
import crypto.key.PublicKeyParser
import formatting.AmountFormatter
import app.keys.KeyShortener
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.platform.Clipboard
import navigation.ResultBus
import storage.StoreFactory
import transfer.transaction.SendTokenFromWalletViewState
import transfer.transaction.TransferUiEvent
import transfer.transaction.ViewReadyEffect
import app.wallet.transfer.RecentWalletAddresses
import app.wallet.transfer.TransferService
import app.validation.NumberValidator
import app.wallet4.WalletAnalyticsLogger

class TransferTransactionViewModel(
    savedStateHandle: SavedStateHandle,
    coroutineDispatcherProvider: DispatcherProvider,
    internal val clipboardService: Clipboard,
    internal val navigator: ResultBus,
    internal val recentWalletAddressesInteractor: RecentWalletAddresses,
    internal val walletFormatter: KeyShortener,
    internal val transferTokens: TransferService,
    internal val listenWalletBalance: BalanceFlowProvider,
    internal val amountFormatter: AmountFormatter,
    internal val numberValidator: NumberValidator,
    internal val publicKeyValidator: PublicKeyParser,
    internal val walletAnalyticsInteractor: WalletAnalyticsLogger
) : ViewModel(), StoreOwner<SendTokenFromWalletViewState, TransferUiEvent> {

    /**
     * The qualified this passes the ViewModel itself, whatever receiver the onCreate lambda has.
     * ViewReadyEffect is first constructed and then called through its invoke operator, so the
     * parentheses at the end are what actually run it.
     */
    override val store: MviStore<SendTokenFromWalletViewState, TransferUiEvent> = StoreFactory.createStore(
        owner = this@TransferTransactionViewModel,
        initialState = SendTokenFromWalletViewState(),
        savedStateHandle = savedStateHandle,
        // Once the store is created, run the screen's initial intent
        onCreate = { ViewReadyEffect(this@TransferTransactionViewModel)() },
    )

}
