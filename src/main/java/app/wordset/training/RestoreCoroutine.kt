package app.wordset.training

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import trainingstate.WordSetState
import trainingstate.WordsTrainingSideEffect

class RestoreCoroutine {

    suspend operator fun invoke(store: SimpleSyntax<WordSetState, WordsTrainingSideEffect>) {
        // Sets mistakes to 3 whatever its current value; copy keeps all other fields.
        store.reduce(RestoreStateReducer)
    }

    private object RestoreStateReducer : (SimpleContext<WordSetState>) -> WordSetState {
        override fun invoke(scope: SimpleContext<WordSetState>): WordSetState =
            scope.state.copy(mistakes = 3)
    }
}
