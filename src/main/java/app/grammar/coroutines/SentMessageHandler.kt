package app.grammar.coroutines

import kotlinx.coroutines.delay
import orbit.syntax.ReduceScope
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect
import orbit.syntax.reduce

class SentMessageHandler {

    suspend fun handle(
        store: StoreScope<GrammarGameState, GameAction>,
    ) {
        // ActionDone is posted before isIdle turns true, and isIdle stays true for the 1500 ms
        // delay.
        store.postSideEffect(GameAction.ActionDone)
        store.reduce(SentMessageIdleReducer)
        // This suspends the handler, so it returns only after isIdle is cleared again.
        delay(1500)
        store.reduce(SentMessageWaitReducer)
    }

    object SentMessageIdleReducer : (ReduceScope<GrammarGameState, GameAction>) -> GrammarGameState {
        override fun invoke(reduceScope: ReduceScope<GrammarGameState, GameAction>): GrammarGameState {
            return reduceScope.state.copy(isIdle = true)
        }
    }
    object SentMessageWaitReducer : (ReduceScope<GrammarGameState, GameAction>) -> GrammarGameState {
        override fun invoke(reduceScope: ReduceScope<GrammarGameState, GameAction>): GrammarGameState {
            return reduceScope.state.copy(isIdle = false)
        }
    }
}
