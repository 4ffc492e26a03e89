/*
 * Backs the level settings screen. On store creation a ViewReadyJob runs through collectLatestIn,
 * and each back press runs a BackPressedJob inside an intent. Both jobs receive this view model,
 * which gives them grammarEventBus and router.
 */
package com.example.englishapp.feature.settings.level.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import yf.GrammarEventBus
import app.mvi.MviStore
import app.mvi.StoreOwner
import navigation.ResultBus
import app.settings.level.BackPressedJob
import app.settings.level.ViewReadyJob
import app.settings2.LevelState
import app.settings2.SettingsLevelState
import orbit.syntax.collectLatestIn
import org.orbitmvi.orbit.syntax.simple.intent
import storage.StoreFactory

class SettingsLevelViewModel(
    savedStateHandle: SavedStateHandle,
    internal val grammarEventBus: GrammarEventBus,
    internal val router: ResultBus
) : ViewModel(), StoreOwner<SettingsLevelState, LevelState> {

    /**
     * Stored privately and exposed through the store getter, so every read of store returns this
     * single instance created at construction.
     */
    private val stateHolder: MviStore<SettingsLevelState, LevelState> = StoreFactory.createStore(
        owner = this,
        initialState = SettingsLevelState(),
        savedStateHandle = savedStateHandle,
        onCreate = {
            collectLatestIn { ViewReadyJob(this@SettingsLevelViewModel).run() }
        }
    )

    override val store: MviStore<SettingsLevelState, LevelState> get() = stateHolder

    /**
     * Each call starts its own intent with a fresh BackPressedJob, so repeated presses are not
     * merged here.
     */
    fun onBackPressed() = intent { BackPressedJob(this@SettingsLevelViewModel).run() }

}
