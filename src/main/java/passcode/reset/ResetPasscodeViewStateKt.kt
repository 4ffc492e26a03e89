/*
 * Maps the current step to its own passcode field, so callers can read or replace the entry being
 * typed without branching on the step themselves.
 */
package passcode.reset

fun ResetPasscodeViewState.currentPasscode(): String {
    return when (step) {
        ResetStep.TypeOld -> oldPasscode
        ResetStep.TypeNew -> newPasscode
        ResetStep.ConfirmNew -> confirmNewPasscode
    }
}

fun ResetPasscodeViewState.withPasscode(passcode: String): ResetPasscodeViewState {
    return when (step) {
        ResetStep.TypeOld -> copy(oldPasscode = passcode)
        ResetStep.TypeNew -> copy(newPasscode = passcode)
        ResetStep.ConfirmNew -> copy(confirmNewPasscode = passcode)
    }
}
