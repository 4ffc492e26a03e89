package com.example.englishapp.feature.new_auth.reset.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.events.EventChannels
import app.mvi.StoreOwner
import app.platform.StringResources
import app.storage.provideStore
import app.auth.resetpassword.ResetActionHandler
import auth2.ResetPasswordState
import repository2.RepositoryHolder
import app.navigation.ResultBus
import app.errors.ErrorParser
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NewResetPasswordViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val resetRepository: RepositoryHolder,
    val errorParser: ErrorParser,
    val resourceService: StringResources,
    val analyticsUseCase: Analytics,
    val newLoginEventBus : EventChannels,
    val router: ResultBus

) : ViewModel(), StoreOwner<ResetPasswordState, Any> {

    /**
     * ResetActionHandler receives this before construction finishes. The constructor vals are
     * already set, but any property declared after store would not be.
     */
    override val store = provideStore(
        initialState = ResetPasswordState(0),
        savedStateHandle = savedStateHandle,
        handledSideEffectCommandFactory = ResetActionHandler(this),
    )

}
