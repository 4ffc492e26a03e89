package com.example.englishapp.feature.wallet.connect.view

import app.wallet4.WalletAnalyticsLogger
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import auth.AuthService
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.model.type.TypeFlags
import navigation.ResultBus
import org.orbitmvi.orbit.syntax.simple.intent
import storage.StoreFactory
import app.keys.KeyShortener
import wallet.connect.ui.ConnectWalletEffect
import wallet.connect.ui.ConnectWalletViewState
import wallet.connect.ui.ViewReadyJob
import app.wallet5.LogoutFromGoogleUseCase
import app.wallet5.RepositoryFactory
import app.wallet5.ScopedTokenProvider
import app.wallet5.SettingsFetcher
import app.wallet5.StateLoader
import app.wallet5.TransferPreparationRunner
import app.wallet5.ValueReader

/**
 * The view model keeps no state of its own; state and effects live in its store.
 */
class ConnectWalletViewModel(
    savedStateHandle: SavedStateHandle,
    val accountInteractor: ResultBus,
    val connectWallet: SettingsFetcher,
    val reconnectWallet: TransferPreparationRunner,
    val getActiveWallet: StateLoader,
    val walletFormatter: KeyShortener,
    val googleDelegate: AuthService,
    val logoutFromGoogle: LogoutFromGoogleUseCase,
    val checkGoogleAccountForBackup: RepositoryFactory,
    val findWalletKeyFromBackup: ValueReader,
    val getWalletKeyFromBackup: ScopedTokenProvider,
    val walletAnalyticsInteractor: WalletAnalyticsLogger,
) : ViewModel(), StoreOwner<ConnectWalletViewState, ConnectWalletEffect> {

    /**
     * Resolved on first access only. requireNotNull throws IllegalArgumentException if the screen
     * was opened without "arg_connect_wallet".
     */
    val connectArgument by lazy {
        requireNotNull(savedStateHandle.get<TypeFlags>("arg_connect_wallet"))
    }

    // Runs the view-ready intent once the store is created
    override val store: MviStore<ConnectWalletViewState, ConnectWalletEffect> = StoreFactory.create(
        this,
        ConnectWalletViewState(),
        savedStateHandle,
    ) {
        // The store calls this once when it is created, so ViewReadyJob starts with the
        // store and not on each access to it.
        intent(ViewReadyJob(this@ConnectWalletViewModel))
    }
}
