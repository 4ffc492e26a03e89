/*
 * Checks that a ThrottledAction over a ClickThrottler runs its block once for two immediate calls,
 * and again after lastClickTime is moved back.
 */
package app.throttle

import org.junit.Assert.assertEquals
import org.junit.Test

class ThrottledActionTest {
    @Test
    fun secondClickWithin300msIsIgnored() {
        var runs = 0
        val action = ThrottledAction(ClickThrottler()) { runs++ }
        action()
        action()
        assertEquals(1, runs)
    }

    @Test
    fun clickAfterTheWindowRunsAgain() {
        var runs = 0
        val throttler = ClickThrottler()
        val action = ThrottledAction(throttler) { runs++ }
        action()
        // Moving lastClickTime 301 ms earlier passes the 300 ms window without sleeping.
        throttler.lastClickTime -= 301
        action()
        assertEquals(2, runs)
    }
}
