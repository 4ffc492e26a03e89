/*
 * Backs the paywall screen where the user picks a character to buy. The constructor gathers market
 * character and view-config sources, a character converter, the purchase handler, wallet
 * analytics, active-wallet and balance sources, a wallet transaction event bus, general analytics
 * and the router. The store starts from PaywallChooseCharacterState and is typed with
 * PaywallEvent, with OnStateReadyFunction as its ready handler. That handler gets this view model
 * and reaches every collaborator through the public vals. No UI callback methods are declared
 * here.
 */
package com.example.englishapp.feature.paywall.choose.view

import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.character.purchase.MarketCharactersProvider
import app.market.convert.CharacterConverter
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.wallet.eventbus.WalletEventBus
import app.wallet4.SolBalanceProvider
import app.wallet4.WalletAnalyticsLogger
import app.wallet5.BalanceRequester
import app.wallet5.StateLoader
import app.paywall.choose.OnStateReadyFunction
import app.paywall.shop.CharacterShopSource
import app.shop.CharacterShop
import marketconfig.MarketViewConfigUseCase
import paywall.PaywallChooseCharacterState
import paywall.PaywallEvent
import paywall.purchase.PurchaseHandler
import dispatchers.DispatcherProvider
import navigation.ResultBus
import storage.StoreFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * characterShop comes in as a plain parameter and is re-exposed only through its property below.
 * Code holding this view model therefore sees just the CharacterShopSource members, not the full
 * CharacterShop.
 */
@HiltViewModel
class PaywallChooseCharacterViewModel @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    val getListOfCharactersByRarityForBuy : MarketCharactersProvider,
    val getMarketViewConfig: MarketViewConfigUseCase,
    val characterConverter: CharacterConverter,
    characterShop: CharacterShop,
    val purchaseDelegate : PurchaseHandler,
    val walletAnalyticsInteractor : WalletAnalyticsLogger,
    val analyticsUseCase: Analytics,
    val getActiveWallet : StateLoader,
    val solBalanceInteractor : SolBalanceProvider,
    val requestWalletBalance : BalanceRequester,
    val walletTransactionEventBus : WalletEventBus,
    val router: ResultBus

) : ViewModel() , StoreOwner<PaywallChooseCharacterState, PaywallEvent> {

    // Injected as CharacterShop, held under its CharacterShopSource type
    val characterShop: CharacterShopSource = characterShop

    /**
     * As in AuthViewModel, this store is created through StoreFactory without a SavedStateHandle.
     * OnStateReadyFunction receives this before construction ends. The constructor vals and
     * characterShop are set by then, but later properties would not be.
     */
    override val store: MviStore<PaywallChooseCharacterState, PaywallEvent> = StoreFactory.create(
        owner = this,
        initialState = PaywallChooseCharacterState(),
        readyHandler = OnStateReadyFunction(this),
    )


}
