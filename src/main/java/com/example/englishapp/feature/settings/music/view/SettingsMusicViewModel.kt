/*
 * Backs the music settings screen. A SettingsStateObserver that receives this view model handles
 * store creation, and toggling runs a MusicInGrammarCoroutine with the new flag inside an intent.
 */
package com.example.englishapp.feature.settings.music.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.settings.music.MusicInGrammarCoroutine
import navigation.ResultBus
import app.settings.music.SettingsStateObserver
import app.settings3.SettingsMusicState
import app.settings4.MusicSettingsGate
import org.orbitmvi.orbit.syntax.simple.intent
import storage.StoreFactory

class SettingsMusicViewModel(
    savedStateHandle: SavedStateHandle,
    internal val musicInteractor: MusicSettingsGate,
    internal val settingsRepository: ResultBus
) : ViewModel(), StoreOwner<SettingsMusicState, Any> {

    override val store: MviStore<SettingsMusicState, Any> = StoreFactory.createStore(
        owner = this,
        initialState = SettingsMusicState(),
        savedStateHandle = savedStateHandle,
        onCreate = SettingsStateObserver(this)
    )

    /**
     * The job is built and invoked with () at once. enabled is passed through unchanged, so both
     * true and false go to the same job.
     */
    fun toggleMusicInApp(enabled: Boolean) = intent { MusicInGrammarCoroutine(this@SettingsMusicViewModel, enabled)() }
}
