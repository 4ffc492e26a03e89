package com.example.englishapp.feature.quest.dialog.view

import grammar.GrammarEntryPoint
import orbit.syntax.b_2
import orbit.syntax.c
import screen.Screen

internal suspend fun b_2<QuestDialogState, QuestDialogEvent>.goToGrammar(
    viewModel: QuestDialogViewModel
) {
    // The grammar screen is sent only from within the close event's action.
    c(QuestDialogEvent.CloseEvent(action = {
        viewModel.navigator.send(
            Screen.create(creator = GrammarEntryPoint.creator)
        )
    })
    )
}
