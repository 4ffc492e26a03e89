package com.example.englishapp.feature.quest.dialog.view

import com.example.englishapp.feature.pvp.data.repository.response.InfoResponse
import orbit.syntax.b_2
import orbit.syntax.c
import navigation.NavigationEvent

internal suspend fun b_2<QuestDialogState, QuestDialogEvent>.goToCompetition(
    viewModel: QuestDialogViewModel,
    response: InfoResponse?
) {
    // A null response still opens PvP, with a minimum bet of 50 and play disabled.
    c(QuestDialogEvent.CloseEvent(action = {
        viewModel.navigator.send(
            NavigationEvent.openPvp(
                minBet = response?.minBet ?: 50L,
                canPlay = response?.canPlay ?: false,
            )
        )
    }))
}
