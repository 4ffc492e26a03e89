/*
 * Zero-argument callback whose call has no effect and returns Unit.
 */
package app.bugreport.ui

internal class NoOpAction : Function0<Unit> {
    override operator fun invoke() {}
}
