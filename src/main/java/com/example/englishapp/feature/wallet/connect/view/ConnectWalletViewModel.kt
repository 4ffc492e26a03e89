package com.example.englishapp.feature.wallet.connect.view

import app.wallet4.WalletAnalyticsLogger
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import auth.AuthService
import app.storage.b_2
import app.mvi.a_2
import app.mvi.c_2
import common.ResultBus
import connectargs.ConnectWalletArg
import orbit.syntax.e_2
import app.keys.KeyShortener
import wallet.connect.ui.ConnectWalletEffect
import wallet.connect.ui.ConnectWalletViewState
import wallet.connect.ui.ViewReadyJob
import app.wallet5.CollectionPreparer
import app.wallet5.RepositoryFactory
import app.wallet5.ScopedTokenProvider
import app.wallet5.SettingsFetcher
import app.wallet5.StateLoader
import app.wallet5.TransferPreparationRunner
import app.wallet5.ValueReader

/**
 * The view model keeps no state of its own; state and effects live in the container it hands back
 * from d().
 */
internal class ConnectWalletViewModel(
    savedStateHandle: SavedStateHandle,
    val accountInteractor: ResultBus,
    val connectWallet: SettingsFetcher,
    val reconnectWallet: TransferPreparationRunner,
    val getActiveWallet: StateLoader,
    val walletFormatter: KeyShortener,
    val googleDelegate: AuthService,
    val logoutFromGoogle: CollectionPreparer,
    val checkGoogleAccountForBackup: RepositoryFactory,
    val findWalletKeyFromBackup: ValueReader,
    val getWalletKeyFromBackup: ScopedTokenProvider,
    val walletAnalyticsInteractor: WalletAnalyticsLogger,
) : ViewModel(), c_2<ConnectWalletViewState, ConnectWalletEffect> {

    /**
     * Resolved on first access only. requireNotNull throws IllegalArgumentException if the screen
     * was opened without "arg_connect_wallet".
     */
    val connectArgument by lazy {
        requireNotNull(savedStateHandle.get<ConnectWalletArg>("arg_connect_wallet"))
    }

    // Runs the view-ready intent once the container is created
    private val container = b_2.j(
        this,
        ConnectWalletViewState(),
        savedStateHandle,
        {
            // The container calls this once when it is created, so ViewReadyJob starts with the
            // container and not on each access to d().
            e_2.b(this, ViewReadyJob(this, null))
        },
        4
    )

    override fun d(): a_2<ConnectWalletViewState, ConnectWalletEffect> = container
}
