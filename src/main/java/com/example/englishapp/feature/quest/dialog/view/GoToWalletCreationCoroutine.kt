package com.example.englishapp.feature.quest.dialog.view

import orbit.syntax.b_2
import orbit.syntax.c
import navigation.NavigationEvent
import app.wallet2.WalletEntryPoint

internal suspend fun b_2<QuestDialogState, QuestDialogEvent>.goToWalletCreation(
    viewModel: QuestDialogViewModel,
) {
    // Opens the wallet with the Quests entry point, from within the close action.
    c(QuestDialogEvent.CloseEvent(action = {
        viewModel.navigator.send(NavigationEvent.openWallet(WalletEntryPoint.Quests))
    }))
}
