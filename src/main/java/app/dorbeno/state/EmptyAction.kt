/*
 * A single shared no-argument function whose invoke does nothing.
 */
package app.dorbeno.state

object EmptyAction : () -> Unit {
    override fun invoke() { }
}
