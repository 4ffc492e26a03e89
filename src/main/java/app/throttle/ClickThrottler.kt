package app.throttle

// Runs an action only if at least 300 ms have passed since the previous submit.
class ClickThrottler : Throttler {
    var lastClickTime = 0L

    override fun submit(action: ActionRunnable) {
        val diff = System.currentTimeMillis() - lastClickTime
        if (diff >= 300) {
            action.invoke()
        }
        // This is updated on skipped taps too, so taps 200 ms apart never run after the first.
        lastClickTime = System.currentTimeMillis()
    }
}
