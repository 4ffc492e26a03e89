package com.example.englishapp.feature.wallet.passcode.view.enter.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dialog.LoadingDialog
import dialog.ResultBus
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.passcode.EnterPasscodeViewState
import app.passcode.PasscodeEvent
import storage.store
import app.wallet5.StringValidator

internal class EnterPasscodeViewModel(
    savedStateHandle: SavedStateHandle,
    private val router: ResultBus,
    private val checkWalletPasscode: StringValidator,
) : ViewModel(), StoreOwner<EnterPasscodeViewState, PasscodeEvent> {

    /**
     * Starts from a default state and reads no navigation argument.
     */
    override val store: MviStore<EnterPasscodeViewState, PasscodeEvent> =
        store(EnterPasscodeViewState(), savedStateHandle)

    /**
     * Nullable because no loading dialog exists when the view model is created.
     */
    private var job: LoadingDialog? = null
}
