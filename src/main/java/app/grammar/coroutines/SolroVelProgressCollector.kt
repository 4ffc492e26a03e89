/*
 * Mirrors the SolroVel loading flag into the grammar game state, but only if SolroVel is available
 * when collect starts; a later change of that flag does not start collection.
 */
package app.grammar.coroutines

import app.grammar.explain.SolroVelWaiter
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.syntax.simple.repeatOnSubscription

class SolroVelProgressCollector(
    private val model: GrammarGameViewModel
) {
    suspend fun collect(scope: SimpleSyntax<GrammarGameState, GameAction>) {
        if (scope.state.isSolroVelAvailable) {
            // Collection runs only while the container has subscribers and starts again when a
            // subscriber returns.
            scope.repeatOnSubscription {
                val loadingFlow = (model.loadingState as SolroVelWaiter).loading
                loadingFlow.collect { isLoading ->
                    scope.reduce { state.copy(isSolroVelLoading = isLoading) }
                }
            }
        }
    }
}
