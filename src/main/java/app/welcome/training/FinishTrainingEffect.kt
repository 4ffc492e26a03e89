/*
 * Shows the final view by setting showFinal and waits 2000 ms so it stays visible. It then
 * navigates to the level-check screen. Because state is read after the delay, welcomeProgress
 * includes any change made during the wait.
 */
package app.welcome.training

import com.github.terrakok.cicerone.androidx.FragmentScreen
import app.navigation.LevelCheckScreen
import app.welcome.state2.TrainingWordInWelcomeState
import app.welcome.state2.WelcomeAction
import com.example.englishapp.feature.welcome.training.word.view.TrainingWordInWelcomeViewModel
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

fun finishTrainingEffect(viewModel: TrainingWordInWelcomeViewModel): suspend SimpleSyntax<TrainingWordInWelcomeState, WelcomeAction>.() -> Unit = {
    reduce {
        state.copy(showFinal = true)
    }
    delay(2000)
    viewModel.levelRepository.navigateTo(FragmentScreen(fragmentCreator = LevelCheckScreen(state.welcomeProgress)))
}
