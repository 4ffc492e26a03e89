package com.example.englishapp.feature.welcome.language.view

import app.analytics.Analytics
import androidx.datastore.preferences.protobuf.k1_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import auth3.TokenRepository
import bus.ResultBus
import cache.CacheHolder
import common.ContextProvider
import events.EventBus
import events.EventPublisher
import javax.inject.Inject
import app.welcome4.WelcomeLanguageSelection
import app.welcome4.WelcomeLanguageState
import app.welcome5.WelcomeStateObserver
import app.profile.update.ProfileNameUpdater
import motivation.MotivationRepository
import motivation.data.RemoteMotivationRepository
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.onboarding.OnboardingStepMapper
import welcome.progress.WelcomeProgress
import storage.StoreFactory
import subscription.PurchasesSource
import app.audio2.TokenHelper
import app.profile.repository2.ProfileRepositoryHolder
import app.welcome.MotivationTextPresenter
import welcome.TextPresenter

/**
 * Owns the store for the welcome language screen. Dependencies are public vals because the view
 * model itself is passed to WelcomeStateObserver.
 */
class WelcomeLanguageViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val contextProvider: ContextProvider,
    val tokenHelper: TokenHelper,
    val tokenUseCase: TokenRepository,
    val languageRepository: CacheHolder,
    val userRepository: ProfileRepositoryHolder,
    val preferencesStore: k1_2,
    navigator: MotivationTextPresenter,
    val localeManager: ProfileNameUpdater,
    val analyticsUseCase: Analytics,
    resourceLoader: RemoteMotivationRepository,
    val featureFlags: ResultBus,
    val onboardingProgressInteractor: OnboardingStepMapper,
    eventBus: EventBus,
    val getSubscription: PurchasesSource
) : ViewModel(),
    StoreOwner<WelcomeLanguageState, WelcomeLanguageSelection> {
    // Kept under the wider types; the constructor receives the concrete ones
    val navigator: TextPresenter = navigator
    val resourceLoader: MotivationRepository = resourceLoader
    val eventBus: EventPublisher = eventBus

    init {
        // Runs before `store` is built, since Kotlin runs init blocks and property initialisers in
        // declaration order. Moving this below `store` would reorder the reset and store creation.
        onboardingProgressInteractor.reset()
    }

    /**
     * Built during construction, after every property declared above has been set.
     */
    override val store: MviStore<WelcomeLanguageState, WelcomeLanguageSelection> =
        StoreFactory.createStore(
            initialState = WelcomeLanguageState(
                WelcomeProgress(100, 2, 0)
            ),
            scope = this,
            savedStateHandle = savedStateHandle,
            eventHandler = WelcomeStateObserver(this)
        )
}
