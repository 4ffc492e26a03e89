package app.passcode

/**
 * A wrong passcode is the only passcode event declared.
 */
sealed interface PasscodeEvent {
    object PasscodeError : PasscodeEvent
}
