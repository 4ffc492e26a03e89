package com.example.englishapp.feature.wallet.passcode.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dialog.ResultBus
import app.wallet4.BackupPromptInteractor
import app.wallet4.WalletAnalyticsLogger
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.wallet.model2.TypedSelection
import valtario.ValtaRioEvent
import valtario.ValtaRioState
import storage.store
import syntax.collectLatestIn
import app.wallet5.ClipboardWriterAction
import app.wallet5.SettingsLoader

class ValtaRioViewModel(
    savedStateHandle: SavedStateHandle,
    private val router: ResultBus,
    private val saveWalletPasscode: ClipboardWriterAction,
    private val createUserWallet: SettingsLoader,
    private val walletAnalyticsInteractor: WalletAnalyticsLogger,
    private val walletBackupPromptInteractor: BackupPromptInteractor
) : ViewModel(), StoreOwner<ValtaRioState, ValtaRioEvent> {

    /**
     * Starts from a default state, so building the store reads no navigation argument.
     */
    override val store: MviStore<ValtaRioState, ValtaRioEvent> = store(
        ValtaRioState(),
        savedStateHandle,
    ) {
        collectLatestIn { }
    }

    /**
     * Declared below store, so the store initializer must not read it; its lazy delegate is not
     * set yet then. A missing "arg_passcode_wallet" argument throws only on first access.
     */
    private val valtaRioValue by lazy {
        requireNotNull(savedStateHandle.get<TypedSelection>("arg_passcode_wallet"))
    }
}
