package com.example.englishapp.feature.welcome.profile.view

import app.analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import auth3.TokenRepository
import bus.ResultBus
import profile.actions.ChooseProfileArgument
import dispatchers.DispatcherProvider
import holder3.RepositoryHolder
import javax.inject.Inject
import app.mvi.MviStore
import app.mvi.StoreOwner
import profile.ProfileInteractor
import profile.ProfileInteractorImpl
import profile.state.ProfileAction
import profile.state.ProfileListState
import profiles.ProfileSource
import profile2.ProfileUseCase
import settings.ProfileRepository
import settings.ProfileSettings
import app.data.stand.StandAccess
import stand.StandProvider
import app.text.ViewModelStateFactory
import app.audio2.TokenHelper
import app.profile.visa.ProfileVisaProvider
import tracking.ProgressTracker

/**
 * Owns the store for the profile list screen. The concrete profile types are injected, then kept
 * under the narrower interfaces below.
 */
class ProfileListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
    val tokenHelper: TokenHelper,
    profileService: ProfileUseCase,
    val tokenUseCase: TokenRepository,
    profileSettings: ProfileRepository,
     cacheProfileUseCase: ProfileInteractorImpl,
    progressTracker: ProfileVisaProvider,
    val analyticsUseCase: Analytics,
    val notificationHelper: RepositoryHolder,
    loggerHelper: StandAccess,
    val featureFlags: ResultBus
) : ViewModel(),
    StoreOwner<ProfileListState, ProfileAction> {

    // Kept under the wider types; the constructor receives the concrete ones
    val profileService: ProfileSource = profileService
    val profileSettings: ProfileSettings = profileSettings
    val cacheProfileUseCase: ProfileInteractor = cacheProfileUseCase
    val progressTracker: ProgressTracker = progressTracker
    val loggerHelper: StandProvider = loggerHelper

    // Screen arguments are read from the saved state on first access
    val lazyProfile by lazy(ChooseProfileArgument(savedStateHandle))
    /**
     * No event handler is given to this store. The initial state does not read lazyProfile, so the
     * arguments stay unread until something first accesses it.
     */
    override val store: MviStore<ProfileListState, ProfileAction> = ViewModelStateFactory.createStore(
        initialState = ProfileListState(),
        scope = this,
        savedStateHandle = savedStateHandle,
        dispatcherProvider = dispatcherProvider
    )
}
