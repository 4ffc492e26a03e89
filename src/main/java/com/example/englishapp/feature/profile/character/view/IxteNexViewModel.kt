package com.example.englishapp.feature.profile.character.view

import androidx.lifecycle.ViewModel
import character.CharacterIdCopier
import dispatchers.DispatcherProvider
import profile.energy.EnergyTimer
import app.market.convert.CharacterFormatter
import app.mvi.StoreOwner
import mvistore.createStore
import navigation.ResultBus
import app.paywall.PaywallFlowSource
import app.profile.analytics.ProfileAnalyticsEvents
import profile.ProfileInteractor
import profile.ProfileInteractorImpl
import ixtenex.IxteNexEffect
import ixtenex.IxteNexRetry
import ixtenex.IxteNexViewState
import profile2.BooleanProvider
import profile2.ProfileSubscriptionCheck
import app.wallet4.WalletAnalyticsLogger
import ya0.u1_2

/**
 * ViewModel для Profile Character
 */
class IxteNexViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val router: ResultBus,
    cacheProfileUseCase: ProfileInteractorImpl,
    private val getPurchaseScreen: PaywallFlowSource,
    private val characterFormatter: CharacterFormatter,
    private val profileEnergyTimer: EnergyTimer,
    private val copyCharacterId: CharacterIdCopier,
    private val walletAnalyticsInteractor: WalletAnalyticsLogger,
    private val canUserImproveCharacter: BooleanProvider,
    private val profileAnalyticsInteractor: ProfileAnalyticsEvents,
    private val hideProfileVisa: ProfileSubscriptionCheck,
) : ViewModel(), StoreOwner<IxteNexViewState, IxteNexEffect> {

    /**
     * The implementation is injected, but this class keeps it only through the ProfileInteractor
     * interface.
     */
    private val cacheProfileUseCase: ProfileInteractor = cacheProfileUseCase

    /**
     * The store starts from state 0 and runs IxteNexRetry on creation. It receives this
     * while the constructor is still running, so properties declared below are not yet initialized
     * at that point.
     */
    override val store = createStore(
        IxteNexViewState(0),
        dispatcherProvider,
        onCreate = IxteNexRetry(this),
    )

    /**
     * Starts null and holds at most one reference at a time.
     */
    private var job: u1_2? = null

}
