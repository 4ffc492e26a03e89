package com.example.englishapp.feature.profile.check.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import checkprofile.ArgumentProvider
import checkprofile.ViewReadyAction
import app.checkprofile.state.CheckProfileState
import app.event.MainEventBus
import app.exit.ExitAction
import app.mvi.MviStore
import app.mvi.StoreOwner
import storage.StoreFactory
import navigation.ResultBus
import app.paywall.PaywallFlowSource
import profile.ProfileInteractor
import profile.ProfileInteractorImpl
import app.platform.StringResources
import app.wallet4.WalletAnalyticsLogger

/**
 * ViewModel для Check Profile
 */
class CheckProfileViewModel(
    val resourceService: StringResources,
    cacheProfileUseCase: ProfileInteractorImpl,
    val exitUseCase: ExitAction,
    val getPurchaseScreen: PaywallFlowSource,
    private val mainEventBus: MainEventBus,
    val router: ResultBus,
    val walletAnalyticsInteractor: WalletAnalyticsLogger,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), StoreOwner<CheckProfileState, Any> {

    /**
     * The implementation is injected, but this class keeps it only through the ProfileInteractor
     * interface.
     */
    val cacheProfileUseCase: ProfileInteractor = cacheProfileUseCase

    // Ленивая инициализация из savedStateHandle
    val args = lazy(ArgumentProvider(savedStateHandle))

    /**
     * The store is built with savedStateHandle and starts from CheckProfileState().
     * ViewReadyAction, which receives this ViewModel, runs on creation.
     */
    override val store: MviStore<CheckProfileState, Any> = StoreFactory.create(
        owner = this,
        initialState = CheckProfileState(),
        stateHandle = savedStateHandle,
        readyHandler = ViewReadyAction(this),
    )
}
