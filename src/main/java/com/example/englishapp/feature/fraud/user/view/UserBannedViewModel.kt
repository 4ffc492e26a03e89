/*
 * View model that owns a store typed by ParcelableFlag and ContactUsState, and exposes its event
 * bus, analytics and logger to the module as internal properties.
 */
package com.example.englishapp.feature.fraud.user.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.event.MainEventBus
import logging.Logger
import app.mvi.StoreOwner
import storage.StoreFactory
import app.contact2.ContactUsState
import app.contact2.ParcelableFlag

internal class UserBannedViewModel(
    savedStateHandle: SavedStateHandle,
    internal val mainEventBus: MainEventBus,
    internal val analyticsUseCase: Analytics,
    internal val logger: Logger,
) : ViewModel(), StoreOwner<ParcelableFlag, ContactUsState> {
    /**
     * The store starts from a new ParcelableFlag and gets the SavedStateHandle, which nothing else
     * keeps.
     */
    override val store = StoreFactory.createStore(this, ParcelableFlag(), savedStateHandle)
}
