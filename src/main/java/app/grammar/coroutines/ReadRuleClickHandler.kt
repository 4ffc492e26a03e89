/*
 * Opens the rule screen for the grammar in state, keeping the current container, and passes code,
 * link, name, the prepare phase and the game id. Only while the game is in Preview does it
 * register ReadRuleResultCallback under "result_key_read", so a result from that screen starts
 * practice.
 */
package app.grammar.coroutines

import app.game2.ScreenState
import app.grammar.data.Phase
import app.navigation.GrammarRuleScreen
import router.DeferredFactory
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class ReadRuleClickHandler(
    private val scope: SimpleSyntax<GrammarGameState, GameAction>,
    private val viewModel: GrammarGameViewModel
) {
    operator fun invoke() {
        // With no grammar in state there is nothing to open, so the click does nothing.
        val grammar = scope.state.grammar ?: return
        viewModel.sessionManager.navigateTo(
            DeferredFactory.create(clearContainer = false, creator = GrammarRuleScreen(
                grammar.code, grammar.grammarLink, Phase.prepare, grammar.name, scope.state.gameId
            ))
        )
        // A listener an earlier opening set (its rule left by Back) goes first: it must not answer this opening.
        viewModel.sessionManager.setResultListener("result_key_read") {}.dispose()
        // Outside Preview the rule opens for reading only, and after the disposal above no
        // listener is left for it.
        if (scope.state.gameState != ScreenState.Preview) return
        viewModel.sessionManager.setResultListener("result_key_read", ReadRuleResultCallback(viewModel))
    }
}
