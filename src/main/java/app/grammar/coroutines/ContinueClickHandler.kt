package app.grammar.coroutines

import orbit.syntax.ReduceScope
import orbit.syntax.StoreScope
import orbit.syntax.reduce
import app.game2.ScreenState

class ContinueClickHandler {

    suspend fun handle(
        store: StoreScope<GrammarGameState, GameAction>,
    ) {
        // With no hearts left, only the countdown flag is set and the question does not advance.
        // Otherwise nextQuestion becomes current and training resumes.
        if (store.state.hearts == 0) {
            store.reduce(ContinueFirstReducer)
        } else {
            store.reduce(ContinueNextReducer)
        }
    }

    object ContinueFirstReducer : (ReduceScope<GrammarGameState, GameAction>) -> GrammarGameState {
        override fun invoke(reduceScope: ReduceScope<GrammarGameState, GameAction>): GrammarGameState {
            return reduceScope.state.copy(countdown = true)
        }
    }
    object ContinueNextReducer : (ReduceScope<GrammarGameState, GameAction>) -> GrammarGameState {
        override fun invoke(reduceScope: ReduceScope<GrammarGameState, GameAction>): GrammarGameState {
            return reduceScope.state.copy(
                currentQuestion = reduceScope.state.nextQuestion,
                screenState = ScreenState.Training,
                source = s70.i0_2.c
            )
        }
    }
}
