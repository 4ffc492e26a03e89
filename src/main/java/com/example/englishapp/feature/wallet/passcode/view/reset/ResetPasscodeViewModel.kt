package com.example.englishapp.feature.wallet.passcode.view.reset

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dispatchers.DispatcherProvider
import dialog.LoadingDialog
import events.EventChannel
import app.mvi.MviStore
import app.mvi.StoreOwner
import passcode.reset.PasscodeState
import passcode.reset.ResetPasscodeEffect
import statestore.store
import app.wallet5.ClipboardWriterAction
import app.wallet5.StringValidator

internal class ResetPasscodeViewModel(
    savedStateHandle: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
    private val dataSource: EventChannel,
    private val checkWalletPasscode: StringValidator,
    private val saveWalletPasscode: ClipboardWriterAction,
) : ViewModel(), StoreOwner<PasscodeState, ResetPasscodeEffect> {

    /**
     * The dispatcher provider is only passed to the store and is not kept as a property.
     */
    override val store: MviStore<PasscodeState, ResetPasscodeEffect> =
        store(PasscodeState(), savedStateHandle, dispatcherProvider)

    /**
     * Nullable because no loading dialog exists when the view model is created.
     */
    private var job: LoadingDialog? = null
}
