package review2

/**
 * Asks the store for its review dialog (ReviewRequester); ReviewFlowLauncher calls it when review
 * is enabled.
 */
interface ReviewDelegate {
    fun requestReview()
}
