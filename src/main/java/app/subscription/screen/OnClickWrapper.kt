/*
 * Wraps a click lambda in a class that forwards each call to it.
 */
package app.subscription.screen

internal class OnClickWrapper(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
