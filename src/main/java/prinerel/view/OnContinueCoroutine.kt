/*
 * Builds the Continue intent: it plays the recognition tap through the view model's progress
 * repository, then navigates to the training-word screen created from the current welcome
 * progress.
 */
package prinerel.view

import app.navigation.TrainingWordInWelcomeScreenFactory
import com.example.englishapp.feature.welcome.check.vocabulary.view.PrineRelViewModel
import com.github.terrakok.cicerone.androidx.FragmentScreen
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import welcome.PrineRelState
import welcome.WelcomeAction

fun OnContinueCoroutine(viewModel: PrineRelViewModel): suspend SimpleSyntax<PrineRelState, WelcomeAction>.() -> Unit = {
    viewModel.progressRepository.playRecognitionTap()
    viewModel.navigator.navigateTo(
        FragmentScreen(fragmentCreator = TrainingWordInWelcomeScreenFactory(state.welcomeProgress)),
    )
}
