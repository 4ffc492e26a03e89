/*
 * One shared `() -> Unit` object that ignores every call made to it.
 */
package app.dorbeno.state

object EmptyCallback : (() -> Unit) {
    override fun invoke() { }
}
