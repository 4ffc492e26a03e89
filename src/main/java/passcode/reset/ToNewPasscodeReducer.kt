/*
 * Reducer that copies the current state with step set to TypeNew, leaving other fields unchanged.
 */
package passcode.reset

import org.orbitmvi.orbit.syntax.simple.SimpleContext

object ToNewPasscodeReducer : (SimpleContext<ResetPasscodeViewState>) -> ResetPasscodeViewState {
    override fun invoke(context: SimpleContext<ResetPasscodeViewState>): ResetPasscodeViewState {
        return context.state.copy(step = ResetStep.TypeNew)
    }
}
