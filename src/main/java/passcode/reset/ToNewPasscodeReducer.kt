package passcode.reset

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Only the step changes; every other state field is copied unchanged.
 */
object ToNewPasscodeReducer : (SimpleContext<PasscodeState>) -> PasscodeState {
    override fun invoke(context: SimpleContext<PasscodeState>): PasscodeState {
        return context.state.copy(step = ResetStep.TypeNew)
    }
}
