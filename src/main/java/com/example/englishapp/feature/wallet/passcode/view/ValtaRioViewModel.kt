/*
 * Drives a passcode screen through an MVI store that starts from a default ValtaRioViewState and
 * runs viewReady with this view model when the store is set up. Each UI callback becomes an
 * intent. A typed passcode is wrapped in PasscodeChangeAction, while the fill and back-press
 * handlers get the view model itself so they can use its router, passcode saver, wallet creation
 * and analytics.
 */
package com.example.englishapp.feature.wallet.passcode.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import navigation.ResultBus
import app.wallet4.BackupPromptInteractor
import app.wallet4.WalletAnalyticsLogger
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.wallet.model2.TypedSelection
import org.orbitmvi.orbit.syntax.simple.intent
import valtario.ValtaRioEvent
import valtario.ValtaRioViewState
import storage.StoreFactory
import valtario.PasscodeChangeAction
import valtario.passcodeFill
import valtario.viewReady
import valtario.PasscodeBackPressedAction
import app.wallet5.PasscodeSaver
import app.wallet5.SettingsLoader

internal class ValtaRioViewModel(
    savedStateHandle: SavedStateHandle,
    internal val router: ResultBus,
    internal val saveWalletPasscode: PasscodeSaver,
    internal val createUserWallet: SettingsLoader,
    internal val walletAnalyticsInteractor: WalletAnalyticsLogger,
    internal val walletBackupPromptInteractor: BackupPromptInteractor
) : ViewModel(), StoreOwner<ValtaRioViewState, ValtaRioEvent> {

    override val store: MviStore<ValtaRioViewState, ValtaRioEvent> = StoreFactory.create(
        this,
        ValtaRioViewState(),
        savedStateHandle,
    ) {
        intent { viewReady(this@ValtaRioViewModel) }
    }

    /**
     * Read lazily on first use; requireNotNull throws if the TypedSelection argument is missing
     * from the saved state.
     */
    internal val valtaRioValue by lazy {
        requireNotNull(savedStateHandle.get<TypedSelection>("arg_passcode_wallet"))
    }

    /**
     * with makes the action the receiver, so its invoke runs inside the intent's scope.
     */
    fun onPasscodeChanged(passcode: String) = intent { with(PasscodeChangeAction(passcode)) { invoke() } }

    fun onPasscodeFill() = intent { passcodeFill(this@ValtaRioViewModel) }

    fun onBackPressed() = intent { with(PasscodeBackPressedAction(this@ValtaRioViewModel)) { invoke() } }
}
