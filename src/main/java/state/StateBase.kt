package state

/**
 * One-off events of the main screen.
 */
sealed class StateBase {
    /** Nothing to show; posted after a debug stand was saved from a link. */
    object Idle : StateBase()
}
