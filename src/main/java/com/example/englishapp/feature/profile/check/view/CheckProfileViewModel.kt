package com.example.englishapp.feature.profile.check.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import checkprofile.ArgumentProvider
import checkprofile.ViewReadyAction
import app.checkprofile.state.CheckProfileState
import app.event.MainEventBus
import app.exit.ExitAction
import app.mvi.StoreOwner
import mvisavedstate.createSavedStateStore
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
    private val resourceService: StringResources,
    cacheProfileUseCase: ProfileInteractorImpl,
    private val exitUseCase: ExitAction,
    private val getPurchaseScreen: PaywallFlowSource,
    private val mainEventBus: MainEventBus,
    private val router: ResultBus,
    private val walletAnalyticsInteractor: WalletAnalyticsLogger,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), StoreOwner<CheckProfileState, Any> {

    /**
     * The implementation is injected, but this class keeps it only through the ProfileInteractor
     * interface.
     */
    private val cacheProfileUseCase: ProfileInteractor = cacheProfileUseCase

    // Ленивая инициализация из savedStateHandle
    private val args = lazy(ArgumentProvider(savedStateHandle))

    /**
     * The store is built with savedStateHandle and starts from CheckProfileState(0).
     * ViewReadyAction, which receives this ViewModel, runs on creation.
     */
    override val store = createSavedStateStore(
        CheckProfileState(0),
        savedStateHandle,
        onCreate = ViewReadyAction(this),
    )
}
