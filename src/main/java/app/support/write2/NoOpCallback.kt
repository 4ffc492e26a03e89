/*
 * Singleton no-argument callback that ignores every call, usable as a default handler.
 */
package app.support.write2

internal object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
