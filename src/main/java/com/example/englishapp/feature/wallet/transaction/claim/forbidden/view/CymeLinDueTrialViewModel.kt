/*
 * Gives the screen a store with only Unit state and no intents of its own, and exposes the
 * ResultBus as a public property.
 */
package com.example.englishapp.feature.wallet.transaction.claim.forbidden.view

import androidx.lifecycle.ViewModel
import app.mvi.MviStore
import app.mvi.StoreOwner
import storage.StoreFactory
import dispatchers.DispatcherProvider
import navigation.ResultBus

class CymeLinDueTrialViewModel(
    coroutineDispatcherProvider: DispatcherProvider,
    val settingsSource: ResultBus,
) : ViewModel(),
    StoreOwner<Unit, Any> {

    override val store: MviStore<Unit, Any> =
        StoreFactory.create(
            owner = this,
            initialState = Unit,
        )
}
