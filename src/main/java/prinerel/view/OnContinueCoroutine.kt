package prinerel.view

import app.dialogue.player.DialogPlayer
import app.navigation.ScreenActions
import com.example.englishapp.feature.welcome.check.vocabulary.business.CheckVocabularySideEffect
import welcome.PrineRelState
import orbit.syntax.b_2

/**
 * Tap feedback plays before navigation, while this screen is still shown; the training screen
 * receives the current welcome progress.
 */
fun OnContinueCoroutine(viewModel: PrineRelViewModel): suspend b_2<PrineRelState, CheckVocabularySideEffect>.() -> Unit = {
    (viewModel.progressRepository as DialogPlayer).playRecognitionTap()
    viewModel.navigator.navigate(
        ScreenActions.trainingWordInWelcome(
            welcomeProgress = a().welcomeProgress,
        ),
    )
}
