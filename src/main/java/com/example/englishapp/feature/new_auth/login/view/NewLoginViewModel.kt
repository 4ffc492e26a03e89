package com.example.englishapp.feature.new_auth.login.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.audio2.TokenHelper
import app.events.EventChannels
import app.login.actions.ViewModelSubmitAction
import app.login.state.LoginAction
import app.login.state.NewLoginState
import app.mvi.StoreOwner
import app.navigation.ResultBus
import app.storage.provideStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import profile.usecase.LoginRepository
import profile.usecase.ProfileListUseCase

/**
 * savedStateHandle and loginRepo arrive as plain parameters. Only loginRepo is kept, typed as
 * LoginRepository, so anything only on ProfileListUseCase needs a cast.
 */
@HiltViewModel
class NewLoginViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    loginRepo: ProfileListUseCase,
    val analyticsUseCase: Analytics,
    val newLoginEventBus : EventChannels,
    val tokenHelper : TokenHelper,
    val router : ResultBus
) : ViewModel(), StoreOwner<NewLoginState, LoginAction> {

    // Injected as ProfileListUseCase, held under its LoginRepository type
    val loginRepo: LoginRepository = loginRepo

    /**
     * ViewModelSubmitAction gets this while construction is still running. Only the constructor
     * vals and loginRepo, declared above, are set by then, so keep new properties above store.
     */
    override val store = provideStore(
        initialState = NewLoginState(0),
        savedStateHandle = savedStateHandle,
        handledSideEffectCommandFactory = ViewModelSubmitAction(this),
    )


}
