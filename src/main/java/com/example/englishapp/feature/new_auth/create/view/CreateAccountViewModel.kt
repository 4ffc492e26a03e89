/*
 * Backs the create-account screen by keeping its injected collaborators as public vals and
 * building an MVI store over CreateAccountState, with email and password held as mutable fields
 * beside that state rather than inside it.
 */
package com.example.englishapp.feature.new_auth.create.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.audio2.TokenHelper
import app.mvi.MviStore
import app.mvi.StoreOwner
import repository2.RepositoryHolder
import storage.StoreFactory
import app.createaccount.state.CreateAccountState
import app.auth.create.WelcomeEventTracker
import navigation.ResultBus

class CreateAccountViewModel(
    savedStateHandle: SavedStateHandle,
    val tokenHelper: TokenHelper,
    val profileRepositoryHolder: RepositoryHolder,
    val analyticsUseCase: Analytics,
    val router: ResultBus,
) : ViewModel(), StoreOwner<CreateAccountState, Any> {

    var password: CharSequence = ""
    var email: CharSequence = ""

    /**
     * WelcomeEventTracker receives this while the view model is still being constructed; password
     * and email are already empty strings by then because they are declared above.
     */
    override val store: MviStore<CreateAccountState, Any> = StoreFactory.create(
        owner = this,
        initialState = CreateAccountState(),
        stateHandle = savedStateHandle,
        readyHandler = WelcomeEventTracker(this),
    )

}
