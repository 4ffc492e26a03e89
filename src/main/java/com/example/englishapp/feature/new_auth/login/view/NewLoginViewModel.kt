/*
 * Drives the login screen. Each UI callback except sign-up wraps an action object in an Orbit
 * intent, and sign-up goes straight to the router. The store starts from NewLoginState, is tied to
 * the saved-state handle, and gets ViewModelSubmitAction as its ready handler. The actions receive
 * the view model itself, so they reach analytics, the event bus, the token helper, the router and
 * loginRepo through its public vals.
 */
package com.example.englishapp.feature.new_auth.login.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.audio2.TokenHelper
import app.events.EventChannels
import app.login.actions.ForgetClickAction
import app.login.actions.LoginClickAction
import app.login.actions.ViewModelSubmitAction
import app.login.actions.ViewReadyAction
import app.login.state.LoginAction
import app.login.state.NewLoginState
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.navigation.CreateAccountScreenFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import navigation.ResultBus
import org.orbitmvi.orbit.syntax.simple.intent
import profile.usecase.LoginRepository
import profile.usecase.ProfileListUseCase
import storage.StoreFactory

/**
 * savedStateHandle and loginRepo arrive as plain parameters. Only loginRepo is kept, typed as
 * LoginRepository.
 */
class NewLoginViewModel(
    savedStateHandle: SavedStateHandle,
    loginRepo: ProfileListUseCase,
    val analytics: Analytics,
    val loginEventBus : EventChannels,
    val tokenHelper : TokenHelper,
    val router : ResultBus
) : ViewModel(), StoreOwner<NewLoginState, LoginAction> {

    // Injected as ProfileListUseCase, held under its LoginRepository type
    val loginRepo: LoginRepository = loginRepo

    /**
     * ViewModelSubmitAction gets this mid-construction, but every constructor val and loginRepo
     * are assigned by then because they come before store.
     */
    override val store: MviStore<NewLoginState, LoginAction> = StoreFactory.create(
        owner = this,
        initialState = NewLoginState(),
        stateHandle = savedStateHandle,
        readyHandler = ViewModelSubmitAction(this),
    )

    /**
     * Calls ViewReadyAction's invoke with this view model from inside the intent block.
     */
    fun onViewReady() = intent { with(ViewReadyAction) { invoke(this@NewLoginViewModel) } }

    /**
     * Email and password pass unchanged, along with the view model, to LoginClickAction.
     */
    fun onSubmit(email: String, password: String) =
        intent { with(LoginClickAction) { invoke(this@NewLoginViewModel, email, password) } }

    fun onForgetPassword() = intent { ForgetClickAction(this@NewLoginViewModel) }

    /**
     * This is not wrapped in intent. It calls the router directly and pushes a FragmentScreen
     * whose fragment comes from CreateAccountScreenFactory.
     */
    fun onSignUp() = router.navigateTo(FragmentScreen(fragmentCreator = CreateAccountScreenFactory))
}
