/*
 * A store that forwards events and actions to its delegate, while implementers still supply state
 * and sideEffects themselves.
 */
package app.mvi

import orbit.syntax.Action
import orbit.syntax.Event

interface DelegatingMviStore<STATE, SIDE_EFFECT> : MviStore<STATE, SIDE_EFFECT> {
    
    val delegate: MviStore<STATE, SIDE_EFFECT>
    
    override suspend fun handleEvent(event: Event<STATE, SIDE_EFFECT>) {
        delegate.handleEvent(event)
    }
    
    override suspend fun handleAction(action: Action<STATE, SIDE_EFFECT>) {
        delegate.handleAction(action)
    }
}
