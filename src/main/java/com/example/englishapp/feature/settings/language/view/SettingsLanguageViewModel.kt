package com.example.englishapp.feature.settings.language.view

import androidx.datastore.preferences.protobuf.k1_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import cache.CacheHolder
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.profile.update.ProfileNameUpdater
import app.result.ResultBus
import app.storage.createMviStore
import languagesettings.LanguageStateListener
import profile2.LocaleManager
import profile2.ProfileUseCase
import settingslanguage.SettingsLanguageState

internal class SettingsLanguageViewModel(
    savedStateHandle: SavedStateHandle,
    private val dataStore: k1_2,
    private val languageRepository: ProfileNameUpdater,
    profileUseCase: ProfileUseCase,
    private val languageStore: CacheHolder,
    private val analyticsUseCase: Analytics,
    private val settingsRepository: ResultBus,
) : ViewModel(), StoreOwner<SettingsLanguageState, Any> {

    /**
     * ProfileUseCase is held here only as a LocaleManager.
     */
    private val localeManager: LocaleManager = profileUseCase

    /**
     * Keep this declared last. LanguageStateListener gets this mid-construction, and fields
     * declared after the store would still be unset if it runs immediately.
     */
    private val stateHolder = createMviStore(
        initialState = SettingsLanguageState(0),
        savedStateHandle = savedStateHandle,
        onLaunch = LanguageStateListener(this)
    )

    override fun getStore(): MviStore<SettingsLanguageState, Any> = stateHolder
}
