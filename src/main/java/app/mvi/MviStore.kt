/*
 * Store contract: current state as a StateFlow, side effects as a Flow, and suspending entry
 * points for events and actions.
 */
package app.mvi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import orbit.syntax.Action
import orbit.syntax.Event

interface MviStore<STATE, SIDE_EFFECT> {
    val state: StateFlow<STATE>
    val sideEffects: Flow<SIDE_EFFECT>
    
    suspend fun handleEvent(event: Event<STATE, SIDE_EFFECT>)
    suspend fun handleAction(action: Action<STATE, SIDE_EFFECT>)
}
