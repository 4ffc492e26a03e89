/*
 * Closes the quest dialog and then opens the competition settings screen, built from an optional
 * info response, through a deferred factory that the Close action passes to the navigator.
 */
package com.example.englishapp.feature.quest.dialog.view

import com.example.englishapp.feature.pvp.data.repository.response.InfoResponse
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import quest.ui.QuestDialogViewState
import app.navigation.CompetitionSettingsScreenFactory
import router.DeferredFactory

internal suspend fun SimpleSyntax<QuestDialogViewState, QuestDialogEvent>.goToCompetition(
    viewModel: QuestDialogViewModel,
    response: InfoResponse?
) {
    // Navigation only runs when the Close action is invoked; a null response gives a minimum bet
    // of 50 and canPlay false, while the first argument is always 0.
    postSideEffect(QuestDialogEvent.Close(action = {
        viewModel.navigator.navigateTo(
            DeferredFactory.create(creator = CompetitionSettingsScreenFactory(
                0L,
                response?.minBet ?: 50L,
                response?.canPlay ?: false,
            ))
        )
    }))
}
