/*
 * Forwards every resume unchanged to the wrapped continuation while reporting its own context, and
 * exposes the wrapped continuation as callerFrame only when it is a d_2.
 */
package flow.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

import y70.d_2

internal class ContinuationWrapper<T>(
    private val delegate: Continuation<T>,
    override val context: CoroutineContext
) : Continuation<T>, d_2 {
    /**
     * Null when the wrapped continuation is not a d_2.
     */
    override val callerFrame: d_2?
        get() = delegate as? d_2

    override fun resumeWith(result: Result<T>) {
        delegate.resumeWith(result)
    }
}
