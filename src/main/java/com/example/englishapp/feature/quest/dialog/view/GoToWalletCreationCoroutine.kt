/*
 * Closes the quest dialog and then opens the common wallet creation screen, with Quests as its
 * entry point.
 */
package com.example.englishapp.feature.quest.dialog.view

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import quest.ui.QuestDialogViewState
import app.navigation.WalletCreateScreen
import app.wallet2.WalletScreenType
import router.DeferredFactory
import app.wallet2.WalletEntryPoint

internal suspend fun SimpleSyntax<QuestDialogViewState, QuestDialogEvent>.goToWalletCreation(
    viewModel: QuestDialogViewModel,
) {
    // Unlike the competition path, this factory call passes clearContainer = false, and it runs
    // only when the Close action is invoked.
    postSideEffect(QuestDialogEvent.Close(action = {
        viewModel.navigator.navigateTo(DeferredFactory.create(clearContainer = false, creator = WalletCreateScreen(WalletEntryPoint.Quests, WalletScreenType.Common)))
    }))
}
