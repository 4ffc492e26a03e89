/*
 * Binds a fixed argument to a callback, making a no-argument function.
 */
package app.dorbeno.ui

class ClickAction(private val argument: Any?, private val action: (Any?) -> Unit) : Function0<Unit> {

    public override fun invoke() {
        action(argument)
    }
}
