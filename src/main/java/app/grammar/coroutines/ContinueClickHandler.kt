/*
 * Decides what a continue click does from the number of hearts left, and holds the two reducers it
 * picks between. Each reducer copies the current state and changes only the fields it names, so
 * every other field carries over. The advancing reducer copies nextQuestion into question as it
 * stands, so the screen shows whatever nextQuestion holds at the moment of the click.
 */
package app.grammar.coroutines

import app.animation2.AnimationAction
import orbit.syntax.ReduceScope
import orbit.syntax.StoreScope
import orbit.syntax.reduce
import app.game2.ScreenState

class ContinueClickHandler {

    suspend fun handle(
        store: StoreScope<GrammarGameState, GameAction>,
    ) {
        // With no hearts left, only the restore sheet is shown and the question does not advance.
        // Otherwise nextQuestion becomes current and training resumes.
        if (store.state.hearts == 0) {
            store.reduce(ContinueFirstReducer)
        } else {
            store.reduce(ContinueNextReducer)
        }
    }

    /**
     * Leaves question, gameState and animationState untouched and only raises the restore flag.
     */
    object ContinueFirstReducer : (ReduceScope<GrammarGameState>) -> GrammarGameState {
        override fun invoke(reduceScope: ReduceScope<GrammarGameState>): GrammarGameState {
            return reduceScope.state.copy(isShowRestore = true)
        }
    }
    /**
     * Besides advancing the question, it sets the screen back to Training and restarts the
     * animation with AnimationAction.Start.
     */
    object ContinueNextReducer : (ReduceScope<GrammarGameState>) -> GrammarGameState {
        override fun invoke(reduceScope: ReduceScope<GrammarGameState>): GrammarGameState {
            return reduceScope.state.copy(
                question = reduceScope.state.nextQuestion,
                gameState = ScreenState.Training,
                animationState = AnimationAction.Start
            )
        }
    }
}
