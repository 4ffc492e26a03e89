package com.example.englishapp.feature.new_auth.other.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.dialogue.player.AuthHelper
import app.dialogue.player.DialogPlayer
import app.events.EventChannels
import app.model.marker.Marker
import app.model.marker.MarkerParcel
import app.mvi.StoreOwner
import app.navigation.ResultBus
import app.storage.provideStore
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
    val authHelper: AuthHelper = authHelper

    /**
     * Unlike the other auth view models, no side-effect handler is given here. The store starts
     * from a no-argument MarkerParcel and is tied to savedStateHandle.
     */
    override val store = provideStore(
        initialState = MarkerParcel(),
        savedStateHandle = savedStateHandle,
    )


}
