/*
 * Backs the wallet top-up screen with an MVI store of TopUpWalletViewState and TopUpWalletEvent
 * that dispatches ViewReadyAction as soon as it is created. Each UI callback builds a fresh Ref
 * object over this view model and invokes it. The screen logic lives in those objects, which reach
 * the wallet, clipboard, link, validation, analytics and formatting collaborators through the
 * internal fields.
 */
package com.example.englishapp.feature.wallet.topup.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.topup.TopUpWalletEvent
import app.topup.TopUpWalletViewState
import app.topup.AmountChangeRef
import app.topup.BackPressedRef
import app.topup.ContinueClickRef
import app.topup.CopyToClipboardRef
import app.topup.DebitCardClickRef
import app.topup.GooglePayClickRef
import app.topup.ViewReadyAction
import app.wallet4.WalletAnalyticsLogger
import app.wallet5.KeyCopier
import app.wallet5.StateLoader
import app.wallet5.TransferPreparer
import dispatchers.DispatcherProvider
import formatting.AmountFormatter
import app.validation.NumberValidator
import org.orbitmvi.orbit.syntax.simple.intent
import storage.StoreFactory
import topupwallet.TopUpWalletArg
import navigation.ResultBus
import java.math.BigDecimal

class TopUpWalletViewModel(
    savedStateHandle: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
    internal val getActiveWallet: StateLoader,
    internal val copyPublicKeyToClipboard: KeyCopier,
    internal val getMoonPayLink: TransferPreparer,
    internal val numberValidator: NumberValidator,
    internal val walletAnalyticsInteractor: WalletAnalyticsLogger,
    internal val amountFormatter: AmountFormatter,
    private val configSource: ResultBus,
) : ViewModel(), StoreOwner<TopUpWalletViewState, TopUpWalletEvent> {

    /**
     * Reads the argument stored under "arg_top_up_wallet" only on first access, and requireNotNull
     * throws IllegalArgumentException at that point if it is missing.
     */
    internal val argsLazy = lazy {
        requireNotNull(savedStateHandle.get<TopUpWalletArg>("arg_top_up_wallet"))
    }

    override val store: MviStore<TopUpWalletViewState, TopUpWalletEvent> =
        StoreFactory.create(this, TopUpWalletViewState(), savedStateHandle) {
            intent(ViewReadyAction(this))
        }

    fun copyToClipboardClick() = CopyToClipboardRef(this)()

    fun googlePayClick() = GooglePayClickRef(this)()

    fun debitCardClick() = DebitCardClickRef(this)()

    fun amountChange(amount: String) = AmountChangeRef(this)(amount)

    fun backPressed() = BackPressedRef(this)()

    fun continueClick() = ContinueClickRef(this)()

    companion object {
        // Amount of 30 held as a BigDecimal, internal so code in the same module can read it.
        internal val DEFAULT_AMOUNT = BigDecimal.valueOf(30)
    }

}
