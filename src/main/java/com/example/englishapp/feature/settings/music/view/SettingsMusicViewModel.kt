package com.example.englishapp.feature.settings.music.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.result.ResultBus
import app.settings.music.SettingsStateObserver
import app.settings3.SettingsMusicState
import app.settings4.MusicSettingsGate
import app.storage.createMviStore

internal class SettingsMusicViewModel(
    savedStateHandle: SavedStateHandle,
    private val musicRepository: MusicSettingsGate,
    private val settingsRepository: ResultBus
) : ViewModel(), StoreOwner<SettingsMusicState, Any> {

    /**
     * Keep this declared last. SettingsStateObserver receives this during construction, and
     * properties declared after the store would still be unset if it runs at once.
     */
    private val stateHolder = createMviStore(
        initialState = SettingsMusicState(0),
        savedStateHandle = savedStateHandle,
        onLaunch = SettingsStateObserver(this)
    )

    override fun getStore(): MviStore<SettingsMusicState, Any> = stateHolder
}
