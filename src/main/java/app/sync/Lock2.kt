/*
 * Minimal lock contract with paired lock and unlock calls.
 */
package app.sync

interface Lock2 {
    fun lock()
    fun unlock()
}
