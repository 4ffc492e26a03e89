/*
 * Backs an alternative sign-in screen with four buttons. Each button becomes an Orbit intent that
 * builds an action object and runs it. The store holds MarkerParcel state tied to the saved-state
 * handle. The email, Google and Apple actions get this view model and reach the event bus, router
 * and authHelper through it.
 */
package com.example.englishapp.feature.new_auth.other.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.dialogue.player.PlayerContract
import app.dialogue.player.DialogPlayer
import app.events.EventChannels
import app.model.marker.Marker
import app.model.marker.MarkerParcel
import app.mvi.StoreOwner
import navigation.ResultBus
import org.orbitmvi.orbit.syntax.simple.intent
import otherauth.view.AppleClickAction
import otherauth.view.CloseClickAction
import otherauth.view.EmailClickAction
import otherauth.view.GoogleClickAction
import storage.StoreFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OtherAuthViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val loginEventBus: EventChannels,
    val router: ResultBus,
    authHelper: DialogPlayer,

    ) : ViewModel() , StoreOwner<MarkerParcel, Marker> {

    // Injected as DialogPlayer, held under its AuthHelper type
    val authHelper: PlayerContract = authHelper

    /**
     * No readyHandler is passed, and the store's type is inferred from StoreFactory.create instead
     * of being declared.
     */
    override val store = StoreFactory.create(
        owner = this,
        initialState = MarkerParcel(),
        stateHandle = savedStateHandle,
    )

    /**
     * The action is invoked with the intent block's receiver, as in onCloseClicked. The Google and
     * Apple actions are invoked with no argument.
     */
    fun onEmailClicked() = intent { EmailClickAction(this@OtherAuthViewModel)(this) }

    fun onGoogleClicked() = intent { GoogleClickAction(this@OtherAuthViewModel)() }

    fun onAppleClicked() = intent { AppleClickAction(this@OtherAuthViewModel)() }

    /**
     * CloseClickAction takes no view model, so it works only through the intent receiver it is
     * given.
     */
    fun onCloseClicked() = intent { CloseClickAction()(this) }


}
