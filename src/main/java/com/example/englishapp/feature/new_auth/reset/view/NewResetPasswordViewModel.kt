/*
 * Backs the reset-password screen. It exposes the repository, error parser, string resources,
 * analytics, event bus and router as public vals, and builds a store over NewResetPasswordState
 * tied to the saved-state handle.
 */
package com.example.englishapp.feature.new_auth.reset.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.events.EventChannels
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.platform.StringResources
import storage.StoreFactory
import app.auth.resetpassword.ResetActionHandler
import auth2.NewResetPasswordState
import repository2.RepositoryHolder
import navigation.ResultBus
import errors.ErrorParser

class NewResetPasswordViewModel(
    savedStateHandle: SavedStateHandle,
    val resetRepository: RepositoryHolder,
    val errorParser: ErrorParser,
    val resourceService: StringResources,
    val analyticsUseCase: Analytics,
    val loginEventBus : EventChannels,
    val router: ResultBus

) : ViewModel(), StoreOwner<NewResetPasswordState, Any> {

    /**
     * ResetActionHandler receives this during construction, after every constructor val is
     * assigned, so it can read any of them.
     */
    override val store: MviStore<NewResetPasswordState, Any> = StoreFactory.create(
        owner = this,
        initialState = NewResetPasswordState(),
        stateHandle = savedStateHandle,
        readyHandler = ResetActionHandler(this),
    )

}
