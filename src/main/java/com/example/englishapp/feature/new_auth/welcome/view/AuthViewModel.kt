package com.example.englishapp.feature.new_auth.welcome.view

import app.viewmodel.createStore
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.dialogue.player.AuthHelper
import app.dialogue.player.DialogPlayer
import app.events.EventChannels
import dispatchers.DispatcherProvider
import app.profile.remote.ProfileListApi
import app.mvi.MviStore
import app.mvi.StoreOwner
import auth.AuthService
import auth.welcome.ResetStateAction
import onboarding.AuthState
import onboarding.OnboardingAction
import profile.list.ProfileListDataSource
import app.callbacks2.AuthTokenRequester
import app.audio2.TokenHelper
import app.navigation.ResultBus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * dispatcherProvider is not a val and is used only to build the store.
 */
@HiltViewModel
class AuthViewModel @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    val googleSignInDelegate: AuthService,
    val googleSignInUseCase: ProfileListDataSource,
    val appleSignInDelegate: AuthTokenRequester,
    val appleSignInUseCase: ProfileListApi,
    val analyticsUseCase: Analytics,
    val loginEventBus: EventChannels,
    val tokenHelper: TokenHelper,
    val router: ResultBus,
    authHelper: DialogPlayer

) : ViewModel(), StoreOwner<AuthState, OnboardingAction> {

    // Injected as DialogPlayer, held under its AuthHelper type
    val authHelper: AuthHelper = authHelper

    /**
     * Built with createStore and dispatcherProvider rather than provideStore, so this store gets
     * no SavedStateHandle. ResetStateAction receives this mid-construction, and authHelper is set
     * first only because it is declared above.
     */
    override val store: MviStore<AuthState, OnboardingAction> = createStore(
        initialState = AuthState(0),
        dispatcherProvider = dispatcherProvider,
        handledSideEffectCommandFactory = ResetStateAction(this),
    )


}
