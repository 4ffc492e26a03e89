package app.wallet.secretkey

/**
 * Callback that does nothing, filling the last sample parameter. Shared do-nothing callback for
 * any () -> Unit slot that needs no action.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
