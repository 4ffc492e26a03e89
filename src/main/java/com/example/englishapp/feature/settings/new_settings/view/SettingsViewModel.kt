package com.example.englishapp.feature.settings.new_settings.view

import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.exit.ExitAction
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.platform.PlatformApi
import app.platform.StringResources
import app.result.ResultBus
import app.schedule.Action
import app.schedule.ProfileNotifier
import app.settings.notification.SettingsNotificationStore
import app.settings5.SettingsAction
import app.settings5.SettingsRefreshAction
import app.settings5.SettingsState
import app.text.createStoreWithDispatcher
import dispatchers.DispatcherProvider
import app.wallet5.StateLoader
import profile2.LocaleManager
import profile2.ProfileUseCase
import subscription.ProfileSource as SubscriptionProfileSource

internal class SettingsViewModel(
    dispatcherProvider: DispatcherProvider,
    profileUseCase: ProfileUseCase,
    private val analyticsUseCase: Analytics,
    private val exitUseCase: ExitAction,
    private val settingsRepository: ResultBus,
    private val resourceService: StringResources,
    private val getActiveWallet: StateLoader,
    private val getSubscriptionProfile: SubscriptionProfileSource,
    private val androidServices: PlatformApi,
    private val settingsNotificationInteractor: SettingsNotificationStore,
    private val cancelEnergyNotificationWork: Action,
    private val scheduleEnergyNotificationWork: ProfileNotifier,
) : ViewModel(), StoreOwner<SettingsState, SettingsAction> {

    /**
     * ProfileUseCase is used here only through its LocaleManager type.
     */
    private val languageSettings: LocaleManager = profileUseCase

    /**
     * Unlike the other settings stores, this one is given no SavedStateHandle, so nothing ties
     * this state to saved instance state. Keep it declared last, because SettingsRefreshAction
     * gets this before construction ends.
     */
    private val stateHolder = createStoreWithDispatcher(
        initialState = SettingsState(0),
        dispatcher = dispatcherProvider,
        onLaunch = SettingsRefreshAction(this),
    )

    override fun getStore(): MviStore<SettingsState, SettingsAction> = stateHolder

}
