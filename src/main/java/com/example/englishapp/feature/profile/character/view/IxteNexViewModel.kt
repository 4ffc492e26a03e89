package com.example.englishapp.feature.profile.character.view

import androidx.lifecycle.ViewModel
import character.CharacterIdCopier
import dispatchers.DispatcherProvider
import profile.energy.EnergyTimer
import app.market.convert.CharacterFormatter
import app.mvi.StoreOwner
import storage.StoreFactory
import app.mvi.MviStore
import org.orbitmvi.orbit.syntax.simple.intent
import ixtenex.characterActionClick
import ixtenex.copyCharacterIdClick
import ixtenex.menuClick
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
import kotlinx.coroutines.Job

/**
 * ViewModel для Profile Character
 */
class IxteNexViewModel(
    internal val dispatcherProvider: DispatcherProvider,
    internal val router: ResultBus,
    cacheProfileUseCase: ProfileInteractorImpl,
    internal val getPurchaseScreen: PaywallFlowSource,
    internal val characterFormatter: CharacterFormatter,
    internal val profileEnergyTimer: EnergyTimer,
    internal val copyCharacterId: CharacterIdCopier,
    internal val walletAnalyticsInteractor: WalletAnalyticsLogger,
    internal val canUserImproveCharacter: BooleanProvider,
    internal val profileAnalyticsInteractor: ProfileAnalyticsEvents,
    internal val hideProfileVisa: ProfileSubscriptionCheck,
) : ViewModel(), StoreOwner<IxteNexViewState, IxteNexEffect> {

    /**
     * The implementation is injected, but this class keeps it only through the ProfileInteractor
     * interface.
     */
    internal val cacheProfileUseCase: ProfileInteractor = cacheProfileUseCase

    /**
     * The store starts from state 0 and runs IxteNexRetry on creation. It receives this
     * while the constructor is still running, so properties declared below are not yet initialized
     * at that point.
     */
    override val store: MviStore<IxteNexViewState, IxteNexEffect> =
        StoreFactory.create(owner = this, initialState = IxteNexViewState(), readyHandler = IxteNexRetry(this))

    /**
     * Starts null and holds at most one reference at a time.
     */
    internal var job: Job? = null

    // The screen's taps.
    fun onBackPressed() = router.exit()

    fun onCharacterActionClick() = intent { characterActionClick(this@IxteNexViewModel) }

    fun onMenuClick() = intent { menuClick() }

    fun onCopyCharacterIdClick() = intent { copyCharacterIdClick(this@IxteNexViewModel) }

}
