/*
 * A shared no-op () -> Unit for places that require a callback.
 */
package app.chat

object UnitLambda : Function0<Unit> {
    override fun invoke() {}
}
