/*
 * Backs the wallet settings screen with a store holding only Unit. Each click goes through the
 * ResultBus: it either exits, opens the secret-key screen with WalletSettings as its action, or
 * opens ScoreboardScreen to reset the passcode.
 */
package com.example.englishapp.feature.wallet.settings.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mvi.MviStore
import app.mvi.createStore
import app.mvi.StoreOwner
import app.navigation.ScoreboardScreen
import app.navigation.WalletSecretScreenFactory
import wallet4.WalletAction
import navigation.ResultBus
import router.DeferredFactory

class WalletSettingsViewModel(
    private val settingsSource: ResultBus
) : ViewModel(), StoreOwner<Unit, Any> {

    /**
     * Created in viewModelScope, so the store lasts as long as this view model; the store override
     * returns this same instance.
     */
    val settingsStore: MviStore<Unit, Any> = viewModelScope.createStore(Unit, {}, null)

    override val store: MviStore<Unit, Any>
        get() = settingsStore

    fun onBackPressed() = settingsSource.exit()

    /** The secret key, viewed from the settings. */
    fun onPrivateKeyClick() =
        settingsSource.navigateTo(DeferredFactory.create(creator = WalletSecretScreenFactory(WalletAction.WalletSettings, false, 0)))

    fun onResetPasscodeClick() = settingsSource.navigateTo(DeferredFactory.create(creator = ScoreboardScreen))
}
