/*
 * Posts "dialog" under the tab index result key, then closes the quest dialog and navigates back.
 */
package com.example.englishapp.feature.quest.dialog.view

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import quest.ui.QuestDialogViewState

internal suspend fun SimpleSyntax<QuestDialogViewState, QuestDialogEvent>.goToStoryMap(
    viewModel: QuestDialogViewModel,
) {
    // The result is sent at once, before the side effect, so it does not depend on the Close
    // action ever running.
    viewModel.navigator.sendResult(
        "result_key_tab_index",
        "dialog"
    )
    postSideEffect(QuestDialogEvent.Close(action = {
        viewModel.navigator.backTo(null)
    }))
}
