/*
 * Backs the create-wallet screen with an MVI store that emits no effects. The store starts from
 * the screen type in the saved-state argument and runs the view-ready intent once it is created.
 * Each public action hands this view model to an intent builder.
 */
package com.example.englishapp.feature.wallet.create.view

import app.wallet4.WalletAnalyticsLogger
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.wallet2.CreateWalletArg
import dispatchers.DispatcherProvider
import navigation.ResultBus
import org.orbitmvi.orbit.syntax.simple.intent
import quest.business.BackgroundJob
import storage.StoreFactory
import app.wallet.create.CreateWalletViewState
import app.wallet.create.onBackClick
import app.wallet.create.onConnectWallet
import app.wallet.create.onCreateWallet
import app.wallet.create.onViewReady

class CreateWalletViewModel(
    savedStateHandle: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
    val walletLoader: ResultBus,
    val walletAnalyticsInteractor: WalletAnalyticsLogger,
    val loadQuestsInBackground: BackgroundJob,
) : ViewModel(), StoreOwner<CreateWalletViewState, Nothing> {

    /**
     * The lazy delegate has to be declared above store, because the store's initializer reads it
     * and Kotlin runs property initializers in declaration order.
     */
    val createArgument by lazy {
        // Throws IllegalArgumentException if the saved state has no argument under this key.
        requireNotNull(savedStateHandle.get<CreateWalletArg>("arg_create_wallet"))
    }

    override val store: MviStore<CreateWalletViewState, Nothing> = StoreFactory.create(
        this,
        CreateWalletViewState(createArgument.screenType),
        savedStateHandle,
    ) {
        intent(onViewReady(this))
    }

    /**
     * The create, connect and back actions each build their intent from this view model.
     */
    fun createWallet() = intent(onCreateWallet(this))

    fun connectWallet() = intent(onConnectWallet(this))

    fun onBackPressed() = intent(onBackClick(this))
}
