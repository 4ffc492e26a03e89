/*
 * A shared no-op callback for any slot that needs a () -> Unit action.
 */
package wallet.connect.ui

object EmptyOpenAction : () -> Unit {
    override fun invoke() {}
}
