/*
 * Zero-argument callback with an empty body; calling it changes nothing.
 */
package app.bugreport.ui

internal class NoOpUnitAction : Function0<Unit> {
    override operator fun invoke() {}
}
