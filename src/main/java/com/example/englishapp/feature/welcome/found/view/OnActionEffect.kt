/*
 * Handles the continue action in order: it logs the flagged selection as an analytics event, plays
 * the recognition tap, then navigates to the motivation screen built from the state's welcome
 * progress.
 */
package com.example.englishapp.feature.welcome.found.view

import app.navigation.MotivationScreenFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import welcome.found.WelcomeFoundState

suspend fun OnActionEffect(
    scope: SimpleSyntax<WelcomeFoundState, Nothing>,
    viewModel: WelcomeFoundViewModel
) {
    // An empty selection is logged as "skip".
    val selected = scope.state.flaggedTitles.ifEmpty { "skip" }
    viewModel.analyticsUseCase.logEvent("welcome_source_selected", mapOf("source_selected" to selected))
    viewModel.progressRepository.playRecognitionTap()
    viewModel.navigator.navigateTo(FragmentScreen(fragmentCreator = MotivationScreenFactory(scope.state.welcomeProgress)))
}
