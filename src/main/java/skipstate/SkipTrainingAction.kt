package skipstate

/**
 * One-off effects of the skip dialog.
 */
sealed class SkipTrainingAction {
    /** The dialog closes. */
    object Dismiss : SkipTrainingAction()
}
