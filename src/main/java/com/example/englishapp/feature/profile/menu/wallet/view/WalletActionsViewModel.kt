/*
 * Keeps the wallet actions screen in an MVI store whose initial state lists the actions to show:
 * TopUp first, but only when isEnglishLearningEnabled returns true, then Send and Swap. The block
 * passed to StoreFactory.create starts onViewReadyCoroutine as an intent, and every action click
 * is passed on as an intent to onActionClickCoroutine. Nothing as the side-effect type means the
 * store has no side effects to emit.
 */
package com.example.englishapp.feature.profile.menu.wallet.view

import androidx.lifecycle.ViewModel
import dispatchers.DispatcherProvider
import app.fragments.WalletActionType
import app.fragments.WalletActionsViewState
import app.fragments.onActionClickCoroutine
import app.fragments.onViewReadyCoroutine
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.remoteconfig.LearningFlag
import navigation.ResultBus
import org.orbitmvi.orbit.syntax.simple.intent
import storage.StoreFactory
import app.wallet4.BackupPromptInteractor
import app.wallet4.WalletAnalyticsLogger

class WalletActionsViewModel(
    internal val savedStateHandle: ResultBus,
    private val marketAccessibilityInteractor: LearningFlag,
    internal val walletAnalyticsInteractor: WalletAnalyticsLogger,
    internal val walletBackupPromptInteractor: BackupPromptInteractor,
    dispatcherProvider: DispatcherProvider,
) : ViewModel(), StoreOwner<WalletActionsViewState, Nothing> {

    override val store: MviStore<WalletActionsViewState, Nothing> = StoreFactory.create(
        this,
        initialState = WalletActionsViewState(
            actions = buildList {
                // Top-up is only offered where the market allows it
                if (marketAccessibilityInteractor.isEnglishLearningEnabled()) {
                    add(WalletActionType.TopUp)
                }
                add(WalletActionType.Send)
                add(WalletActionType.Swap)
            }
        ),
    ) {
        intent { onViewReadyCoroutine() }
    }

    /**
     * Each click starts its own intent with the tapped action.
     */
    fun onActionClick(action: WalletActionType) = intent { onActionClickCoroutine(action) }
}
