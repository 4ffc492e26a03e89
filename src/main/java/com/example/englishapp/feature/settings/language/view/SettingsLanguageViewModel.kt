/*
 * Holds the dependencies and MVI store for the language settings screen. State starts as
 * SettingsLanguageState() with the SavedStateHandle. A LanguageStateListener that receives this
 * view model handles store creation and can use the internal fields declared here.
 */
package com.example.englishapp.feature.settings.language.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import languagerepo.LanguageRepository
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.profile.update.ProfileNameUpdater
import navigation.ResultBus
import storage.StoreFactory
import languagesettings.LanguageStateListener
import profile2.LocaleManager
import profile2.ProfileUseCase
import settingslanguage.SettingsLanguageState

class SettingsLanguageViewModel(
    savedStateHandle: SavedStateHandle,
    internal val languageRepository: ProfileNameUpdater,
    profileUseCase: ProfileUseCase,
    internal val languageStore: LanguageRepository,
    internal val analyticsUseCase: Analytics,
    internal val router: ResultBus,
) : ViewModel(), StoreOwner<SettingsLanguageState, Any> {

    /**
     * Only the LocaleManager view of profileUseCase is kept, which requires ProfileUseCase to be
     * usable as a LocaleManager.
     */
    internal val localeManager: LocaleManager = profileUseCase

    /**
     * The side-effect type is Any, so this store declares no specific event type.
     */
    override val store: MviStore<SettingsLanguageState, Any> = StoreFactory.createStore(
        owner = this,
        initialState = SettingsLanguageState(),
        savedStateHandle = savedStateHandle,
        onCreate = LanguageStateListener(this)
    )
}
