package com.example.englishapp.feature.settings.level.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import yf.GrammarEventBus
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.result.ResultBus
import app.settings.level.ViewReadyJob
import app.settings2.LevelState
import app.settings2.SettingsLevelState
import app.storage.createMviStore
import orbit.syntax.collectLatestIn

internal class SettingsLevelViewModel(
    savedStateHandle: SavedStateHandle,
    private val grammarEventBus: GrammarEventBus,
    private val settingsRepository: ResultBus
) : ViewModel(), StoreOwner<SettingsLevelState, LevelState> {

    /**
     * onLaunch captures this view model before construction ends, so the dependencies it may read
     * must be declared above the store.
     */
    private val stateHolder = createMviStore(
        initialState = SettingsLevelState(0),
        savedStateHandle = savedStateHandle,
        onLaunch = {
            collectLatestIn(this@SettingsLevelViewModel, ViewReadyJob(this@SettingsLevelViewModel, null))
        }
    )

    override fun getStore(): MviStore<SettingsLevelState, LevelState> = stateHolder

}
