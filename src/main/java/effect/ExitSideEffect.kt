package effect

/**
 * One-off effects of the exit dialog.
 */
sealed class ExitSideEffect {
    /** The dialog closes. */
    object Dismiss : ExitSideEffect()
}
