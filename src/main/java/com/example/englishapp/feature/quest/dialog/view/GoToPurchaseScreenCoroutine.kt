/*
 * Closes the quest dialog and then opens the purchase flow, with Quests as its popup source.
 */
package com.example.englishapp.feature.quest.dialog.view

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import app.purchase.PopupSource
import quest.ui.QuestDialogViewState

internal suspend fun SimpleSyntax<QuestDialogViewState, QuestDialogEvent>.goToPurchaseScreen(
    viewModel: QuestDialogViewModel
) {
    // The screen is built here, before Close is posted, so the action only captures a ready screen
    // and calls no suspend code.
    val screen = viewModel.getPurchaseScreen.createFlow(PopupSource.Quests)
    postSideEffect(QuestDialogEvent.Close(action = {
        viewModel.navigator.navigateTo(screen)
    }))
}
