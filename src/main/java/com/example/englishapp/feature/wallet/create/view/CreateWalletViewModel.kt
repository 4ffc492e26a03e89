package com.example.englishapp.feature.wallet.create.view

import app.wallet4.WalletAnalyticsLogger
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.mvi.a_2
import app.mvi.c_2
import app.wallet2.CreateWalletArg
import dispatchers.DispatcherProvider
import events.EventChannel
import orbit.syntax.e_2
import mvi.createContainer
import quest.business.BackgroundJob
import walletcreate.CreateWalletEffect
import app.wallet.create.CreateWalletViewState
import app.wallet.create.ViewReadyLambda

class CreateWalletViewModel(
    savedStateHandle: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
    val walletLoader: EventChannel,
    val walletAnalyticsInteractor: WalletAnalyticsLogger,
    val loadQuestsInBackground: BackgroundJob,
) : ViewModel(), c_2<CreateWalletViewState, CreateWalletEffect> {

    /**
     * This must stay declared above container. Lazy delegates are set up in declaration order, and
     * container reads it during construction.
     */
    val createArgument by lazy {
        requireNotNull(savedStateHandle.get<CreateWalletArg>("arg_create_wallet"))
    }

    /**
     * The initial state needs createArgument.screenType, so a missing "arg_create_wallet" fails
     * while the view model is being built.
     */
    private val container = createContainer(
        CreateWalletViewState(createArgument.screenType),
        savedStateHandle,
        dispatcherProvider,
    ) {
        e_2.b(this, ViewReadyLambda(this, null))
    }

    override fun d(): a_2<CreateWalletViewState, CreateWalletEffect> = container
}
