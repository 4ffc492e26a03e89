package app.welcome.training

import app.events.NavigationEvent
import app.navigation.LevelCheckScreen
import app.welcome.state2.TrainingWordInWelcomeState
import com.example.englishapp.feature.welcome.training.word.view.TrainingWordInWelcomeViewModel
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

fun finishTrainingEffect(viewModel: TrainingWordInWelcomeViewModel): suspend SimpleSyntax<TrainingWordInWelcomeState, TrainingWordInWelcomeSideEffect>.() -> Unit = {
    reduce {
        // The final view shows for 2 seconds, then welcomeProgress is read for the level check
        // screen.
        state.copy(showFinal = true)
    }
    delay(2000)
    viewModel.levelRepository.post(NavigationEvent.create(screen = LevelCheckScreen(state.welcomeProgress)))
}
