/*
 * Reusable no-op for parameterless callbacks such as click handlers.
 */
package app.amount

internal object EmptyUnitLambda : () -> Unit {
    override fun invoke() {}
}
