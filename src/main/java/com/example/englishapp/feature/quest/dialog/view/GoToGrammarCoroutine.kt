/*
 * Closes the quest dialog, then posts "grammar" under the tab index result key and navigates back.
 */
package com.example.englishapp.feature.quest.dialog.view

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import quest.ui.QuestDialogViewState

internal suspend fun SimpleSyntax<QuestDialogViewState, QuestDialogEvent>.goToGrammar(
    viewModel: QuestDialogViewModel
) {
    // Unlike the words and story map paths, both the result and the back navigation wait for the
    // Close action.
    postSideEffect(QuestDialogEvent.Close(action = {
        viewModel.navigator.sendResult("result_key_tab_index", "grammar")
        viewModel.navigator.backTo(null)
    })
    )
}
