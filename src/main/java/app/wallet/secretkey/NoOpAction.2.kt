package app.wallet.secretkey

/**
 * Shared do-nothing callback for any () -> Unit slot that needs no action.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
