package grammar.main.coroutines

import app.grammar.GrammarMainState
import app.navigation.CompetitionSettingsScreenFactory
import com.example.englishapp.feature.grammar.main.view.GrammarMainViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import router.DeferredFactory

/**
 * Not suspending. The current state's minBet and canPlay are read when the click is handled.
 */
fun <SE : Any> SimpleSyntax<GrammarMainState, SE>.competitionClick(viewModel: GrammarMainViewModel) {
    viewModel.router.navigateTo(
        DeferredFactory.create(creator = CompetitionSettingsScreenFactory(0L, state.minBet, state.canPlay))
    )
}
