/*
 * Decides whether each submitted action runs; ClickThrottler uses a 300 ms gap.
 */
package app.throttle

interface Throttler {
    fun submit(action: ActionRunnable)
}
