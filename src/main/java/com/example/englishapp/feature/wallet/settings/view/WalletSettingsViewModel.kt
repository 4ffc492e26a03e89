package com.example.englishapp.feature.wallet.settings.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mvi.MviStore
import app.mvi.StoreFactory
import app.mvi.StoreOwner
import app.mvi.store.SettingsBuilder
import app.bus.ResultBus

class WalletSettingsViewModel(
    private val settingsSource: ResultBus
) : ViewModel(), StoreOwner<Unit, Any> {

    /**
     * Built on viewModelScope, so the store's coroutines are cancelled when this ViewModel is
     * cleared.
     */
    val settingsStore: MviStore<Unit, Any> = StoreFactory.createStore(viewModelScope, Unit, SettingsBuilder())

    /**
     * Returns the same instance as settingsStore instead of building a second store.
     */
    override val store: MviStore<Unit, Any>
        get() = settingsStore
}
