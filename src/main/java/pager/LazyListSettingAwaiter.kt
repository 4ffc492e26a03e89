package pager

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LazyListSettingAwaiter {
    var lazyListSettled: Boolean = false

    var continuation: Continuation<Unit>? = null

    /**
     * Returns at once once settled. Each new caller replaces the stored continuation, so waiters
     * are released in a chain, newest first.
     */
    suspend fun waitFinalLazyListSetting() {
        if (lazyListSettled) return

        val oldContinuation = continuation

        suspendCoroutine<Unit> { newContinuation ->
            continuation = newContinuation
        }

        // Once this waiter is resumed, release the one that was waiting before it
        oldContinuation?.resume(Unit)
    }
}
