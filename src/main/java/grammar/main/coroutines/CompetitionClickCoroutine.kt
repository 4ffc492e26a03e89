package grammar.main.coroutines

import app.grammar.GrammarMainState
import app.navigation.ScreenActions
import com.example.englishapp.feature.grammar.main.view.GrammarMainViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Not suspending. The current state's timeLimit and canPlay are read when the click is handled.
 */
fun <SE : Any> SimpleSyntax<GrammarMainState, SE>.competitionClick(viewModel: GrammarMainViewModel) {
    viewModel.router.navigate(
        ScreenActions.openCompetition(
            timeLimit = state.timeLimit,
            isPlayTimerVisible = state.canPlay,
        )
    )
}
