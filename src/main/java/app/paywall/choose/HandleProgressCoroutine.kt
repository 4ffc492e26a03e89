/*
 * Sets the screen's progress flag: the intent body reduces state through its nested reducer, which
 * copies the current state with isProgress replaced and every other field kept.
 */
package app.paywall.choose

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import paywall.PaywallChooseCharacterState
import paywall.PaywallEvent

class HandleProgressCoroutine(
    val inProgress: Boolean
) : suspend (SimpleSyntax<PaywallChooseCharacterState, PaywallEvent>) -> Unit {
    override suspend fun invoke(store: SimpleSyntax<PaywallChooseCharacterState, PaywallEvent>) {
        // The reducer receives the state that is current when reduce runs.
        store.reduce(SetProgressReducer(inProgress))
    }

    class SetProgressReducer(
        val inProgress: Boolean
    ) : (SimpleContext<PaywallChooseCharacterState>) -> PaywallChooseCharacterState {
        override fun invoke(
            scope: SimpleContext<PaywallChooseCharacterState>
        ): PaywallChooseCharacterState {
            return scope.state.copy(isProgress = inProgress)
        }
    }
}
