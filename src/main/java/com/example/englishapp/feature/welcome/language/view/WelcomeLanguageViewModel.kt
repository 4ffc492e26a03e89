/*
 * Holds the MVI store for the welcome language screen and the dependencies its logic uses.
 * Construction runs in declaration order: the two widened references are set, the onboarding step
 * mapper is reset, and only then is the store built with a fresh progress of 0 out of 100.
 * WelcomeStateObserver receives the view model itself, so it reaches the repositories, token
 * helpers, analytics and player through the public vals.
 */
package com.example.englishapp.feature.welcome.language.view

import app.analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.audio2.TokenHelper
import app.dialogue.player.DialogPlayer
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.onboarding.OnboardingStepMapper
import app.profile.repository2.ProfileRepositoryHolder
import app.profile.update.ProfileNameUpdater
import app.welcome.MotivationTextPresenter
import app.welcome4.WelcomeLanguageSelection
import app.welcome4.WelcomeLanguageState
import app.welcome5.WelcomeStateObserver
import auth3.TokenRepository
import dispatchers.DispatcherProvider
import languagerepo.LanguageRepository
import motivation.MotivationRepository
import motivation.data.RemoteMotivationRepository
import navigation.ResultBus
import storage.StoreFactory
import subscription.PurchasesSource
import welcome.TextPresenter
import welcome.progress.WelcomeProgressModel

class WelcomeLanguageViewModel(
    savedStateHandle: SavedStateHandle,
    val contextProvider: DispatcherProvider,
    val tokenHelper: TokenHelper,
    val tokenUseCase: TokenRepository,
    val languageRepository: LanguageRepository,
    val userRepository: ProfileRepositoryHolder,
    navigator: MotivationTextPresenter,
    val localeManager: ProfileNameUpdater,
    val analyticsUseCase: Analytics,
    resourceLoader: RemoteMotivationRepository,
    val featureFlags: ResultBus,
    val onboardingProgressInteractor: OnboardingStepMapper,
    val eventBus: DialogPlayer,
    val getSubscription: PurchasesSource
) : ViewModel(),
    StoreOwner<WelcomeLanguageState, WelcomeLanguageSelection> {
    // Kept under the wider types; the constructor receives the concrete ones
    val navigator: TextPresenter = navigator
    val resourceLoader: MotivationRepository = resourceLoader

    init {
        // Runs before the store initializer below, because Kotlin runs property initializers and
        // init blocks from top to bottom, so the observer is only created after the mapper has
        // been reset.
        onboardingProgressInteractor.reset()
    }

    /**
     * Progress begins at 0 with a maximum of 100 for every new view model, while the motivation
     * and speak-now screens take their starting progress from screen arguments instead.
     */
    override val store: MviStore<WelcomeLanguageState, WelcomeLanguageSelection> =
        StoreFactory.create(
            this,
            WelcomeLanguageState(
                welcomeProgress = WelcomeProgressModel(maxProgress = 100, currentProgress = 0)
            ),
            savedStateHandle,
            WelcomeStateObserver(this)
        )
}
