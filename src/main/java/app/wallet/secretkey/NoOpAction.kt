package app.wallet.secretkey

/**
 * Callback that does nothing, filling the last sample parameter.
 */
internal object NoOpAction : (() -> Unit) {
    override fun invoke() = Unit
}
