/*
 * Hooks that withIdling calls, start before and stop after a block of work.
 */
package app.idling

interface IdlingResource {
    fun start()
    fun stop()
    fun close()
}
