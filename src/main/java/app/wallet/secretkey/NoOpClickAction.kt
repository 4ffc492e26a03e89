/*
 * Do-nothing callback for any click slot taking a () -> Unit.
 */
package app.wallet.secretkey

internal object NoOpClickAction : (() -> Unit) {
    override fun invoke() = Unit
}
