/*
 * Backs the welcome sign-in screen. It holds the Google and Apple sign-in collaborators,
 * analytics, the event bus, the token helper and the router as public vals for the action objects
 * that receive this view model. Its store starts from AuthState, with ResetStateAction as the
 * ready handler. Three callbacks wrap work in Orbit intents: continue hands the tapped index to
 * ContinueClickAction, Google emits on the login event bus, and other builds OtherClickedAction.
 */
package com.example.englishapp.feature.new_auth.welcome.view

import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.dialogue.player.PlayerContract
import app.dialogue.player.DialogPlayer
import app.events.EventChannels
import dispatchers.DispatcherProvider
import app.profile.remote.ProfileListApi
import app.mvi.MviStore
import app.mvi.StoreOwner
import auth.AuthService
import auth.welcome.ContinueClickAction
import auth.welcome.OtherClickedAction
import auth.welcome.ResetStateAction
import onboarding.AuthState
import onboarding.OnboardingAction
import profile.list.ProfileListDataSource
import app.callbacks2.AuthTokenRequester
import app.audio2.TokenHelper
import navigation.ResultBus
import org.orbitmvi.orbit.syntax.simple.intent
import storage.StoreFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * dispatcherProvider is not a val and is not used.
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
    val authHelper: PlayerContract = authHelper

    /**
     * Built without a SavedStateHandle. ResetStateAction receives this mid-construction, and authHelper is set
     * first only because it is declared above.
     */
    override val store: MviStore<AuthState, OnboardingAction> = StoreFactory.create(
        owner = this,
        initialState = AuthState(),
        readyHandler = ResetStateAction(this),
    )

    /**
     * The index comes from the UI unchanged and goes to ContinueClickAction together with the view
     * model.
     */
    fun onContinueClick(index: Int) = intent { ContinueClickAction(this@AuthViewModel, index) }

    /**
     * The emit runs inside the intent block, which supplies its coroutine. Only Unit is sent, and
     * neither googleSignInDelegate nor googleSignInUseCase is touched here.
     */
    fun onGoogleClicked() = intent { loginEventBus.effects.emit(Unit) }

    /**
     * OtherClickedAction is built with no arguments, so it gets neither the view model nor the
     * intent receiver.
     */
    fun onOtherClicked() = intent { OtherClickedAction() }


}
