package com.example.englishapp.feature.wallet.key.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import auth.AuthService
import dialog.ResultBus
import app.wallet4.BackupPromptInteractor
import app.wallet4.WalletAnalyticsLogger
import wallet4.WalletRequest
import logging.Logger
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.wallet.secretkey.WalletDialogEvent
import secretkey.WalletSecretKeyState
import storage.store
import syntax.collectLatestIn
import app.wallet5.BackupKeyRepository
import app.wallet5.BackupPhraseFetcher
import app.wallet5.CollectionPreparer
import app.wallet5.ItemRemover
import app.wallet5.ItemStorer
import app.wallet5.RepositoryFactory
import app.wallet5.StoredValueProvider

class WalletSecretKeyViewModel(
    savedStateHandle: SavedStateHandle,
    private val router: ResultBus,
    private val getWalletSecret: BackupPhraseFetcher,
    private val copyPublicKeyToClipboard: ItemRemover,
    private val checkGoogleAccountForBackup: RepositoryFactory,
    private val backupSecretKey: StoredValueProvider,
    private val secretKeyState: BackupKeyRepository,
    private val deleteWalletKeyFromBackup: ItemStorer,
    private val logoutFromGoogle: CollectionPreparer,
    private val googleDelegate: AuthService,
    private val walletAnalyticsInteractor: WalletAnalyticsLogger,
    private val walletBackupPromptInteractor: BackupPromptInteractor
) : ViewModel(), StoreOwner<WalletSecretKeyState, WalletDialogEvent> {

    /**
     * Must stay declared above store: the store initializer reads it, and a lazy delegate declared
     * later would still be null at that point. A missing "arg_wallet_secret" argument throws
     * IllegalArgumentException while the store is built.
     */
    private val walletSecretValue by lazy {
        requireNotNull(savedStateHandle.get<WalletRequest>("arg_wallet_secret"))
    }

    /**
     * The initial key comes from the request's type, so the argument is read as soon as the view
     * model is created.
     */
    override val store: MviStore<WalletSecretKeyState, WalletDialogEvent> = store(
        WalletSecretKeyState(
            key = walletSecretValue.type
        ),

        savedStateHandle = savedStateHandle

    ) {
        collectLatestIn { promptWalletBackup() }
    }

    // Marks the backup prompt as shown; a failure is only logged.
    private suspend fun promptWalletBackup() {
        // runCatching catches every Throwable, cancellation included, so a cancelled call is
        // logged here rather than rethrown.
        runCatching { walletBackupPromptInteractor.setBackupShown(isBackupShown = true) }
            .onFailure { Logger.error(it) }
    }


}
