/*
 * Lock2 whose lock and unlock calls do nothing at all.
 */
package app.sync

object NoOpLock : Lock2 {
    override fun lock() {}
    override fun unlock() {}
}
