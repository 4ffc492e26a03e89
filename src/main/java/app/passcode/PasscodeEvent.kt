package app.passcode

/**
 * Idle is the only passcode event declared.
 */
sealed interface PasscodeEvent {
    object PasscodeEventIdle : PasscodeEvent
}
