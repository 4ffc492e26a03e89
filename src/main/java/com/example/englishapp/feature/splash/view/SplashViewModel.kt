package com.example.englishapp.feature.splash.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.mvi.MviStore
import app.mvi.StoreOwner
import navigation.ResultBus
import app.profile.cache.ProfileRepository
import app.profile.cache.ProfileRepositoryImpl
import app.splash3.SplashArg
import app.splash2.SplashReadyHandler
import app.splash.SplashState
import storage.StoreFactory

class SplashViewModel(
    savedStateHandle: SavedStateHandle,
    cacheProfileUseCase: ProfileRepositoryImpl,
    private val router: ResultBus,
) : ViewModel(), StoreOwner<SplashState, SplashIntent, Unit, SplashEvent> {

    /**
     * Later code in this class sees the repository only through the ProfileRepository interface,
     * never as the concrete type.
     */
    private val cacheProfileUseCase: ProfileRepository = cacheProfileUseCase

    /**
     * requireNotNull throws IllegalArgumentException when "arg_splash" is missing from the saved
     * state, so this view model cannot be built without its navigation argument.
     */
    private val splashArgs: SplashArg = requireNotNull(savedStateHandle.get<SplashArg>("arg_splash"))

    override val store: MviStore<SplashState, SplashIntent, Unit, SplashEvent> =
        StoreFactory.create(
            owner = this,
            initialState = SplashState(false),
            stateHandle = savedStateHandle,
            readyHandler = SplashReadyHandler(this)
        )
}
