/*
 * Shared no-op callback for parameters that require an action but need none.
 */
package app.purchase2

object EmptyUnitAction : () -> Unit {
    override fun invoke() {
    }
}
