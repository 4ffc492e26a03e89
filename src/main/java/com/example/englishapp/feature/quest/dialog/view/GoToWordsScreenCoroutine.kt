package com.example.englishapp.feature.quest.dialog.view

import orbit.syntax.b_2
import orbit.syntax.c
import navigation.NavigationEvent

internal suspend fun b_2<QuestDialogState, QuestDialogEvent>.goToWordsScreen(
    viewModel: QuestDialogViewModel,
) {
    // Same story-map route as goToStoryMap, but sets result "words" under the tab-index key.
    viewModel.navigator.setResult(
        "words",
        "result_key_tab_index"
    )
    c(QuestDialogEvent.CloseEvent(action = {
        viewModel.navigator.navigate(NavigationEvent.openStoryMap())
    }))
}
