/*
 * Do-nothing callback for any cancel slot taking a () -> Unit.
 */
package app.wallet.secretkey

internal object NoOpCancelAction : (() -> Unit) {
    override fun invoke() = Unit
}
