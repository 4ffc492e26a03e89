/*
 * View model that owns a store created at construction, and exposes its exit, event bus,
 * analytics, result bus and logger dependencies to the module as internal properties.
 */
package com.example.englishapp.feature.fraud.nft.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import navigation.ResultBus
import app.event.MainEventBus
import app.exit.ExitAction
import logging.Logger
import app.mvi.StoreOwner
import app.contact.ContactUsState
import app.contact.EmptyParcelable
import storage.StoreFactory

internal class NftBannedViewModel(
    savedStateHandle: SavedStateHandle,
    internal val exitUseCase: ExitAction,
    internal val mainEventBus: MainEventBus,
    internal val analyticsUseCase: Analytics,
    internal val nftFraudGate: ResultBus,
    internal val logger: Logger,
) : ViewModel(), StoreOwner<EmptyParcelable, ContactUsState> {
    /**
     * The SavedStateHandle is used only here, together with a fresh EmptyParcelable as the store's
     * initial value.
     */
    override val store = StoreFactory.createStore(this, EmptyParcelable(), savedStateHandle)
}
