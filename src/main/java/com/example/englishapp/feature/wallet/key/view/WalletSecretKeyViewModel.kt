/*
 * Backs the wallet secret key screen with an MVI store whose initial state takes its screen type
 * from the WalletRequest navigation argument. The block given to StoreFactory sets up an intent
 * that marks the backup prompt as shown. The view-ready callback hands this view model to
 * OnViewReadyLambda. The collaborators are internal so that module code holding the view model,
 * such as those intent handlers, can reach them.
 */
package com.example.englishapp.feature.wallet.key.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import auth.AuthService
import navigation.ResultBus
import app.wallet4.BackupPromptInteractor
import app.wallet4.WalletAnalyticsLogger
import wallet4.WalletRequest
import logging.Logger
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.wallet.secretkey.WalletDialogEvent
import app.wallet.secretkey.OnViewReadyLambda
import app.wallet.secretkey.WalletSecretKeyState
import org.orbitmvi.orbit.syntax.simple.intent
import storage.StoreFactory
import app.wallet5.BackupKeyRepository
import app.wallet5.BackupPhraseFetcher
import app.wallet5.LogoutFromGoogleUseCase
import app.wallet5.KeyCopier
import app.wallet5.ItemStorer
import app.wallet5.RepositoryFactory
import app.wallet5.StoredValueProvider

class WalletSecretKeyViewModel(
    savedStateHandle: SavedStateHandle,
    internal val router: ResultBus,
    internal val getWalletSecret: BackupPhraseFetcher,
    internal val copyPublicKeyToClipboard: KeyCopier,
    internal val checkGoogleAccountForBackup: RepositoryFactory,
    internal val backupSecretKey: StoredValueProvider,
    internal val secretKeyState: BackupKeyRepository,
    internal val deleteWalletKeyFromBackup: ItemStorer,
    internal val logoutFromGoogle: LogoutFromGoogleUseCase,
    internal val googleDelegate: AuthService,
    internal val walletAnalyticsInteractor: WalletAnalyticsLogger,
    internal val walletBackupPromptInteractor: BackupPromptInteractor
) : ViewModel(), StoreOwner<WalletSecretKeyState, WalletDialogEvent> {

    /**
     * Must stay declared above store, because the store's initial state reads it during
     * construction. requireNotNull throws IllegalArgumentException if the argument is absent from
     * the saved state.
     */
    internal val walletSecretValue by lazy {
        requireNotNull(savedStateHandle.get<WalletRequest>("arg_wallet_secret"))
    }

    /**
     * The state store is tied to the SavedStateHandle passed in here, next to the initial state
     * and this owner.
     */
    override val store: MviStore<WalletSecretKeyState, WalletDialogEvent> = StoreFactory.create(
        this,
        WalletSecretKeyState(
            screenType = walletSecretValue.type
        ),

        savedStateHandle

    ) {
        intent { promptWalletBackup() }
    }

    /** The screen's view is ready: loads the key and the backup state. */
    fun handleFragmentCallback() = intent(OnViewReadyLambda(this))

    // Marks the backup prompt as shown; a failure is only logged.
    internal suspend fun promptWalletBackup() {
        // runCatching keeps an exception from setBackupShown from escaping the store's start-up
        // intent.
        runCatching { walletBackupPromptInteractor.setBackupShown(shown = true) }
            .onFailure { Logger.error(it) }
    }


}
