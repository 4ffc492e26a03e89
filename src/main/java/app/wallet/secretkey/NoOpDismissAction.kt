/*
 * Do-nothing callback for any dismiss slot taking a () -> Unit.
 */
package app.wallet.secretkey

internal object NoOpDismissAction : (() -> Unit) {
    override fun invoke() = Unit
}
