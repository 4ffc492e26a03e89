/*
 * Holds the store for an enter-passcode screen, starting from a default EnterPasscodeViewState
 * with no start-up intent. It exposes the router and passcode validator to module code that works
 * with it.
 */
package com.example.englishapp.feature.wallet.passcode.view.enter.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.github.terrakok.cicerone.ResultListenerHandler
import navigation.ResultBus
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.passcode.EnterPasscodeViewState
import app.passcode.PasscodeEvent
import storage.StoreFactory
import app.wallet5.StringValidator

class EnterPasscodeViewModel(
    savedStateHandle: SavedStateHandle,
    internal val router: ResultBus,
    internal val checkWalletPasscode: StringValidator,
) : ViewModel(), StoreOwner<EnterPasscodeViewState, PasscodeEvent> {

    override val store: MviStore<EnterPasscodeViewState, PasscodeEvent> =
        StoreFactory.create(this, EnterPasscodeViewState(), savedStateHandle)

    /**
     * Null until module code keeps the handle of a registered result listener here.
     */
    internal var job: ResultListenerHandler? = null
}
