package com.example.englishapp.feature.new_auth.create.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.audio2.TokenHelper
import app.mvi.StoreOwner
import app.profile.repository.ProfileRepositoryHolder
import app.storage.provideStore
import app.createaccount.state.CreateAccountState
import app.auth.create.WelcomeEventTracker
import app.navigation.ResultBus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies every constructor argument. savedStateHandle is not a val, so it is visible only
 * to the store initializer and is not kept on the view model.
 */
@HiltViewModel
class CreateAccountViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val tokenHelper: TokenHelper,
    val profileRepositoryHolder: ProfileRepositoryHolder,
    val analyticsUseCase: Analytics,
    val router: ResultBus,
) : ViewModel(), StoreOwner<CreateAccountState, Any> {

    /**
     * Held as plain fields, not inside CreateAccountState.
     */
    var password: CharSequence = ""
    var email: CharSequence = ""

    /**
     * Declared after password and email, so both are already set when WelcomeEventTracker receives
     * this. A property added below store would still be unset at that point.
     */
    override val store = provideStore(
        initialState = CreateAccountState(0),
        savedStateHandle = savedStateHandle,
        handledSideEffectCommandFactory = WelcomeEventTracker(this),
    )

}
