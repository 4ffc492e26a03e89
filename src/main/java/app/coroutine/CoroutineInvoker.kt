package app.coroutine

import db0.z_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function2
import ya0.b2_2
import ya0.w_2

// Runs the block in place and completes the coroutine with its result, or returns COROUTINE_SUSPENDED while that is pending.
inline fun invokeSafely(
    channel: z_2,
    receiver: z_2,
    block: Function2<z_2, z_2, Any?>
): Any? {
    val closed = try {
        block.invoke(receiver, channel)
    } catch (e: Throwable) {
        // Exceptions are wrapped in w_2 so f0 receives them like any result. One that f0 hands
        // back is rethrown below.
        w_2(false, e)
    }
    // A suspended block finishes later, so f0 is only called with a completed result.
    if (closed === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val tryResumeResult = channel.f0(closed)
    if (tryResumeResult === b2_2.b) return COROUTINE_SUSPENDED
    if (tryResumeResult is w_2) throw tryResumeResult.a
    return b2_2.a(tryResumeResult)
}
