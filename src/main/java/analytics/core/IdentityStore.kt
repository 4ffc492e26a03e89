/*
 * Holds the current Identity behind a fair read-write lock. When a newly set identity differs from
 * the previous one, it notifies the registered listeners.
 */
package analytics.core

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

internal class IdentityStore {
    private val lock = ReentrantReadWriteLock(true)
    private var identity: Identity = Identity()
    private val listenersLock = Any()
    private val listeners = mutableSetOf<(Identity) -> Unit>()

    fun setIdentity(value: Identity) {
        val old = lock.read { identity }
        lock.write { identity = value }
        if (value != old) {
            // Listeners are snapshotted under their own lock and then called outside it.
            val currentListeners = synchronized(listenersLock) { listeners.toSet() }
            for (listener in currentListeners) {
                listener(value)
            }
        }
    }
}
