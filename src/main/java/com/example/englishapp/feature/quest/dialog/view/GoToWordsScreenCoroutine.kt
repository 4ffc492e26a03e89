/*
 * Posts "words" under the tab index result key, then closes the quest dialog and navigates back.
 */
package com.example.englishapp.feature.quest.dialog.view

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import quest.ui.QuestDialogViewState

internal suspend fun SimpleSyntax<QuestDialogViewState, QuestDialogEvent>.goToWordsScreen(
    viewModel: QuestDialogViewModel,
) {
    // The result is sent at once, not in the action, so only backTo depends on the Close action
    // being invoked.
    viewModel.navigator.sendResult(
        "result_key_tab_index",
        "words"
    )
    postSideEffect(QuestDialogEvent.Close(action = {
        viewModel.navigator.backTo(null)
    }))
}
