/*
 * Singleton no-argument callback that does nothing when invoked.
 */
package app.support.write2

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
