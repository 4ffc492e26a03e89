package app.wordset.training

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import trainingmvi.CydeLixAction
import trainingmvi.CydeLixState

class RestoreCoroutine {

    suspend operator fun invoke(store: SimpleSyntax<CydeLixState, CydeLixAction>) {
        // Sets the hearts to 3 whatever its current value; copy keeps all other fields.
        store.reduce(RestoreStateReducer)
    }

    private object RestoreStateReducer : (SimpleContext<CydeLixState>) -> CydeLixState {
        override fun invoke(scope: SimpleContext<CydeLixState>): CydeLixState =
            scope.state.copy(hearts = 3)
    }
}
