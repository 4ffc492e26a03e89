/*
 * Backs the currency-selection screen with an MVI store that emits ViewEvent effects. When the
 * store is created it runs the view-ready intent. Picking a currency or pressing back launches a
 * new intent.
 */
package com.example.englishapp.feature.wallet.currency.select.view

import formatting.AmountFormatter
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import storage.StoreFactory
import app.mvi.MviStore
import app.mvi.StoreOwner
import navigation.ResultBus
import app.zalralix.state.ZalraLixCurrencyViewState
import app.zalralix.state.ZalraLixOnViewReady
import app.zalralix.state.ViewEvent
import app.zalralix.state.onBackPressedSuspend
import app.zalralix.state.onCurrencySelectSuspend
import currency.Currency
import org.orbitmvi.orbit.syntax.simple.intent
import selection.OptionalTypeParcel
import app.wallet5.BalanceFlowProvider

class ZalraLixCurrencyViewModel(
  savedStateHandle: SavedStateHandle,
  val listenWalletBalanceUseCase: BalanceFlowProvider,
  val amountFormatter: AmountFormatter,
  val accountInteractor: ResultBus
) : ViewModel(), StoreOwner<ZalraLixCurrencyViewState, ViewEvent> {

  /**
   * Uses plain lazy, not `by lazy`, so this is a Lazy holder and callers read it through value.
   */
  val selectArgument = lazy {
    // The first read of value throws if the saved state has no argument under this key.
    requireNotNull(savedStateHandle.get<OptionalTypeParcel>("arg_select_crypto_currency"))
  }

  override val store: MviStore<ZalraLixCurrencyViewState, ViewEvent> = StoreFactory.create(
    this,
    ZalraLixCurrencyViewState(),
    savedStateHandle,
    {
      // Runs the view-ready step with this view model. It passes along the intent's own receiver.
      intent { ZalraLixOnViewReady(this@ZalraLixCurrencyViewModel).invoke(this) }
    },
  )

  /**
   * Forwards the chosen currency with this view model.
   */
  fun onCurrencySelect(currency: Currency) = intent { onCurrencySelectSuspend(this@ZalraLixCurrencyViewModel, currency) }

  /**
   * Unlike the other intents, this one does not take the view model.
   */
  fun onBackPressed() = intent { onBackPressedSuspend() }
}
