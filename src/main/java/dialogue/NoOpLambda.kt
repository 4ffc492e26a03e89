/*
 * A single function object whose invocation does nothing.
 */
package dialogue

internal object NoOpLambda : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
