/*
 * Back callback that calls exit on the fragment's router.
 */
package app.swap

internal class RouterBackAction(private val fragment: SwapTransactionFragment) : () -> Unit {
    override fun invoke() {
        fragment.router.exit()
    }
}
