package app.coroutine

import db0.k_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException

// Resumes the intercepted completion with Unit; a failure while doing so is reported to the parent and rethrown.
inline fun startCoroutine(completion: Continuation<Unit>, parent: Continuation<*>) {
    try {
        k_2.a(completion.intercepted(), Unit, null)
    } catch (e: Throwable) {
        // The parent is notified of the failure first, and the caller still sees it through the
        // rethrow.
        parent.resumeWithException(e)
        throw e
    }
}
