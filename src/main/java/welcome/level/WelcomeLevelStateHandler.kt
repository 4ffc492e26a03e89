package welcome.level

import com.example.englishapp.feature.welcome.training.grammar.view.WsWelcomeLevelViewModel
import org.orbitmvi.orbit.syntax.simple.intent

/**
 * Nothing runs until the returned function is called.
 */
internal fun WelcomeLevelStateHandler(viewModel: WsWelcomeLevelViewModel): (WsWelcomeLevelState) -> Unit = {
    // The state itself is not used; each call starts the view-ready intent
    viewModel.intent { onViewReadyCoroutine(viewModel) }
}
