/*
 * Factory contract that turns caller blocks into this package's lock, signaling and observing
 * objects, and exposes a shared state holder and a dispatcher.
 */
package app.sync

interface LockProvider {
    val state: StateHolder
    fun createLock(fallback: s70.i0_2, block: () -> Unit): LazyResult
    fun createSignal(block: () -> Unit): Signal
    fun createTrigger(block: () -> Unit): Trigger
    fun createObserver(block: (Any) -> Unit): Observer
    val dispatcher: Dispatcher
    fun createSession(block: () -> Unit, fallback: Function<*>?, onComputed: (Any) -> Unit): Session
    fun createCollector(block: (Any) -> Unit): Collector
}
