package com.example.englishapp.feature.fraud.nft.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import bus.ResultBus
import app.event.MainEventBus
import app.exit.ExitAction
import logging.Logger
import app.mvi.StoreOwner
import nftban.ContactUsState
import app.contact.EmptyParcelable
import storage.StoreFactory

internal class NftBannedViewModel(
    savedStateHandle: SavedStateHandle,
    private val exitUseCase: ExitAction,
    private val mainEventBus: MainEventBus,
    private val analyticsUseCase: Analytics,
    private val nftFraudGate: ResultBus,
    private val logger: Logger,
) : ViewModel(), StoreOwner<EmptyParcelable, ContactUsState> {
    /**
     * Constructor properties are assigned before this initializer runs, so they are already set
     * when this is handed to the factory.
     */
    override val store = StoreFactory.createStore(this, EmptyParcelable(), savedStateHandle)
}
