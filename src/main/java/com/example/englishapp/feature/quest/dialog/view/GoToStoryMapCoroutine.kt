package com.example.englishapp.feature.quest.dialog.view

import orbit.syntax.b_2
import orbit.syntax.c
import navigation.NavigationEvent

internal suspend fun b_2<QuestDialogState, QuestDialogEvent>.goToStoryMap(
    viewModel: QuestDialogViewModel,
) {
    // Sets result "dialog" under the tab-index key before the close action opens the story map.
    viewModel.navigator.setResult(
        "dialog",
        "result_key_tab_index"
    )
    c(QuestDialogEvent.CloseEvent(action = {
        viewModel.navigator.navigate(NavigationEvent.openStoryMap())
    }))
}
