package com.example.englishapp.feature.quest.dialog.view

import orbit.syntax.b_2
import orbit.syntax.c
import app.purchase.PopupSource

internal suspend fun b_2<QuestDialogState, QuestDialogEvent>.goToPurchaseScreen(
    viewModel: QuestDialogViewModel
) {
    // Built before closing with the Quests source; the close action only sends it.
    val screen = viewModel.purchaseScreen.open(PopupSource.Quests)
    c(QuestDialogEvent.CloseEvent(action = {
        viewModel.navigator.send(screen)
    }))
}
