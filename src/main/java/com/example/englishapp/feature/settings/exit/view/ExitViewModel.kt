package com.example.englishapp.feature.settings.exit.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.exit.ExitAction
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.parcel.ParcelMarker
import app.parcel.ParcelSentinel
import app.result.ResultBus
import app.storage.createMviStore

internal class ExitViewModel(
    savedStateHandle: SavedStateHandle,
    private val exitUseCase: ExitAction,
    private val settingsRepository: ResultBus
) : ViewModel(), StoreOwner<ParcelMarker, ParcelSentinel> {

    /**
     * Store state starts as ParcelMarker() and is bound to this screen's savedStateHandle. It has
     * no onLaunch hook.
     */
    private val stateHolder = createMviStore(ParcelMarker(), savedStateHandle)

    override fun getStore(): MviStore<ParcelMarker, ParcelSentinel> = stateHolder

}
