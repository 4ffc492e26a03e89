/*
 * Adapts a java.util.concurrent Lock to Lock2, with a new ReentrantLock as the default.
 */
package app.sync

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class LockWrapper(
    val lock: Lock = ReentrantLock()
) : Lock2 {
    override fun lock() {
        lock.lock()
    }

    override fun unlock() {
        lock.unlock()
    }
}
