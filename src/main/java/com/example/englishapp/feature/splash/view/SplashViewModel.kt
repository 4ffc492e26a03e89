/*
 * Sets up the splash screen's view model: it reads a required SplashArg from saved state under
 * "arg_splash" and builds an MVI store from StoreFactory. The store starts from SplashState(false)
 * and gets a SplashReadyHandler bound to this instance.
 */
package com.example.englishapp.feature.splash.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.mvi.MviStore
import app.mvi.StoreOwner
import navigation.ResultBus
import profile.ProfileInteractor
import profile.ProfileInteractorImpl
import app.splash3.SplashArg
import app.splash2.SplashReadyHandler
import app.splash.SplashState
import storage.StoreFactory

class SplashViewModel(
    savedStateHandle: SavedStateHandle,
    cacheProfileUseCase: ProfileInteractorImpl,
    val router: ResultBus,
) : ViewModel(), StoreOwner<SplashState, Unit> {

    /**
     * Later code in this class sees the repository only through the ProfileInteractor interface,
     * never as the concrete type.
     */
    val cacheProfileUseCase: ProfileInteractor = cacheProfileUseCase

    /**
     * requireNotNull throws IllegalArgumentException when the key is absent, so creation fails
     * without the argument.
     */
    val splashArgs: SplashArg = requireNotNull(savedStateHandle.get<SplashArg>("arg_splash"))

    /**
     * Declared last because Kotlin runs initializers in order, so router, cacheProfileUseCase and
     * splashArgs are already set when `this` is handed out.
     */
    override val store: MviStore<SplashState, Unit> =
        StoreFactory.create(
            owner = this,
            initialState = SplashState(false),
            stateHandle = savedStateHandle,
            readyHandler = SplashReadyHandler(this)
        )
}
