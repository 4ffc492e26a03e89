/*
 * Runs a short timed pulse after a message is sent. It posts a FirstAction side effect, sets
 * isSentMessage, and clears the flag 1.5 seconds later. The handler suspends for the whole wait,
 * so the flag stays true for about that long unless another reducer changes it.
 */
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
        store.postSideEffect(GameAction.FirstAction)
        store.reduce(SentMessageIdleReducer)
        // The caller's coroutine is held here for 1500 ms; if it is cancelled during the wait, the
        // clearing reduce never runs and isSentMessage stays true.
        delay(1500)
        store.reduce(SentMessageWaitReducer)
    }

    object SentMessageIdleReducer : (ReduceScope<GrammarGameState>) -> GrammarGameState {
        override fun invoke(reduceScope: ReduceScope<GrammarGameState>): GrammarGameState {
            return reduceScope.state.copy(isSentMessage = true)
        }
    }
    object SentMessageWaitReducer : (ReduceScope<GrammarGameState>) -> GrammarGameState {
        override fun invoke(reduceScope: ReduceScope<GrammarGameState>): GrammarGameState {
            return reduceScope.state.copy(isSentMessage = false)
        }
    }
}
