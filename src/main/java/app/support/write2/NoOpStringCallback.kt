/*
 * Singleton callback that takes a String, discards it and does nothing.
 */
package app.support.write2

internal object NoOpStringCallback : (String) -> Unit {
    override fun invoke(p1: String) {}
}
