package com.example.englishapp.feature.profile.menu.wallet.view

import androidx.lifecycle.ViewModel
import dispatchers.DispatcherProvider
import app.fragments.WalletActionType
import app.fragments.WalletActionsViewState
import app.mvi.StoreOwner
import app.remoteconfig.LearningFlag
import results.ResultBus
import store.container
import syntax.intent
import app.wallet4.BackupPromptInteractor
import app.wallet4.WalletAnalyticsLogger

class WalletActionsViewModel(
    private val savedStateHandle: ResultBus,
    private val marketAccessibilityInteractor: LearningFlag,
    private val walletAnalyticsInteractor: WalletAnalyticsLogger,
    private val walletBackupPromptInteractor: BackupPromptInteractor,
    dispatcherProvider: DispatcherProvider,
) : ViewModel(), StoreOwner {

    /**
     * The action list is built only once, when the view model is created. A later change to the
     * flag has no effect until a new instance exists.
     */
    override val state = container(
        initialState = WalletActionsViewState(
            actions = buildList {
                // Top-up is only offered where the market allows it
                if (marketAccessibilityInteractor.isEnabled()) {
                    add(WalletActionType.TopUp)
                }
                add(WalletActionType.Send)
                add(WalletActionType.Swap)
            }
        ),
        dispatcherProvider = dispatcherProvider
    ) {
        intent { }
    }
}
