package com.example.englishapp.feature.wallet.currency.select.view

import amount.AmountFormatter
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.storage.b_2
import app.mvi.a_2
import app.mvi.c_2
import common.ResultBus
import app.zalralix.state.ZalraLixCurrencyViewState
import app.zalralix.state.ZalraLixOnViewReady
import app.zalralix.state.ViewEvent
import orbit.syntax.e_2
import selection.OptionalTypeParcel
import app.wallet5.BalanceFlowProvider

class ZalraLixCurrencyViewModel(
  savedStateHandle: SavedStateHandle,
  val listenWalletBalanceUseCase: BalanceFlowProvider,
  val amountFormatter: AmountFormatter,
  val accountInteractor: ResultBus
) : ViewModel(), c_2<ZalraLixCurrencyViewState, ViewEvent> {

  /**
   * The initial state does not read this. A missing "arg_select_crypto_currency" only throws
   * IllegalArgumentException when something first reads it.
   */
  val selectArgument by lazy {
    requireNotNull(savedStateHandle.get<OptionalTypeParcel>("arg_select_crypto_currency"))
  }

  private val container = b_2.j(
    this,
    ZalraLixCurrencyViewState(),
    savedStateHandle,
    {
      // Runs once when the container is created, which starts the view-ready handling for this
      // screen.
      e_2.b(this, ZalraLixOnViewReady(this, null))
    },
    4
  )

  override fun d(): a_2<ZalraLixCurrencyViewState, ViewEvent> = container
}
