/*
 * Gathers what the main settings screen uses as internal fields: analytics, exit, navigation,
 * strings, wallet and subscription loading, platform services, notification settings, and
 * energy-notification cancel and schedule. It also builds an MVI store starting at
 * SettingsState(). Unlike the other settings view models it takes no SavedStateHandle, and it
 * passes a SettingsRefreshAction that receives this view model as the ready handler.
 */
package com.example.englishapp.feature.settings.new_settings.view

import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.exit.ExitAction
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.platform.PlatformApi
import app.platform.StringResources
import navigation.ResultBus
import app.schedule.Action
import app.schedule.ProfileNotifier
import app.settings.notification.SettingsNotificationStore
import app.settings5.SettingsAction
import app.settings5.SettingsRefreshAction
import app.settings5.SettingsState
import storage.StoreFactory
import dispatchers.DispatcherProvider
import app.wallet5.StateLoader
import profile2.LocaleManager
import profile2.ProfileUseCase
import subscription.ProfileSource as SubscriptionProfileSource

class SettingsViewModel(
    dispatcherProvider: DispatcherProvider,
    profileUseCase: ProfileUseCase,
    internal val analyticsUseCase: Analytics,
    internal val exitUseCase: ExitAction,
    internal val settingsRepository: ResultBus,
    internal val resourceService: StringResources,
    internal val getActiveWallet: StateLoader,
    internal val getSubscriptionProfile: SubscriptionProfileSource,
    internal val androidServices: PlatformApi,
    internal val settingsNotificationInteractor: SettingsNotificationStore,
    internal val cancelEnergyNotificationWork: Action,
    internal val scheduleEnergyNotificationWork: ProfileNotifier,
) : ViewModel(), StoreOwner<SettingsState, SettingsAction> {

    /**
     * Only the LocaleManager view of profileUseCase is kept, which requires ProfileUseCase to be
     * usable as a LocaleManager.
     */
    internal val languageSettings: LocaleManager = profileUseCase

    /**
     * This overload takes readyHandler instead of onCreate and receives no saved state, so nothing
     * from a previous instance is handed to the store.
     */
    override val store: MviStore<SettingsState, SettingsAction> = StoreFactory.create(
        owner = this,
        initialState = SettingsState(),
        readyHandler = SettingsRefreshAction(this),
    )

}
