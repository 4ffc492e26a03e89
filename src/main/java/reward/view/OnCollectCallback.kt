package reward.view

/**
 * Ends an ad flow (or a reward collection): called once when the user may go on.
 */
fun interface OnCollectCallback {
    fun invoke()
}
