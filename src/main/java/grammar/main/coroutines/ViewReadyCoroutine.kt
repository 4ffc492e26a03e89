package grammar.main.coroutines

import app.grammar.GrammarMainState
import app.grammar.list2.AllGrammarListUseCase
import com.example.englishapp.feature.grammar.main.view.GrammarMainViewModel
import com.example.englishapp.model.data.grammar.GrammarMainData
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Handles the ViewReady event. Loads all grammar rules via the
 * AllGrammarListUseCase and posts a reducer that sets the rule count into state.
 * On failure, posts a reducer that resets the count to -1.
 */
class ViewReadyCoroutine(private val model: GrammarMainViewModel) {

    suspend operator fun invoke(scope: SimpleSyntax<GrammarMainState, Any>) {
        // This cast sits outside runCatching, so a mainRepository that is not an
        // AllGrammarListUseCase throws ClassCastException instead of resetting the count.
        val useCase = model.mainRepository as AllGrammarListUseCase

        val result = runCatching { useCase.loadAllGrammar() }

        result.onSuccess { list ->
            scope.reduce(ListLoadedReducer(list))
        }

        if (result.isFailure) {
            // -1 marks a failed load, distinct from 0, which an empty successful list produces.
            scope.reduce(ResetCountReducer)
        }
    }

    private class ListLoadedReducer(
        private val list: List<GrammarMainData>,
    ) : (SimpleContext<GrammarMainState>) -> GrammarMainState {

        override fun invoke(scope: SimpleContext<GrammarMainState>): GrammarMainState {
            // Only the size is kept, and the list itself never reaches state; the count stops
            // loading.
            return scope.state.copy(countRules = list.size, isRulesProgress = false)
        }
    }

    private object ResetCountReducer : (SimpleContext<GrammarMainState>) -> GrammarMainState {

        override fun invoke(scope: SimpleContext<GrammarMainState>): GrammarMainState {
            return scope.state.copy(countRules = -1, isRulesProgress = false)
        }
    }
}
