package review

/**
 * Starts the store's own review prompt (ReviewFlowLauncher); the lesson reward calls it when it closes.
 */
interface ReviewLauncher {
    fun requestReview()
}
