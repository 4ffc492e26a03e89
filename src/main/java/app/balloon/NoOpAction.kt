/*
 * A single shared zero-argument function object whose invocation does nothing and returns Unit.
 */
package app.balloon

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
