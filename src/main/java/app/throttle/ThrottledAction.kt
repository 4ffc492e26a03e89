package app.throttle

import kotlin.jvm.functions.Function0

class ThrottledAction(val throttle: Throttler,
                      val action: Function0<Unit>) : Function0<Unit> {
    /**
     * Every call goes through the throttler, which decides whether the action runs.
     */
    override fun invoke(){
        throttle.submit(ActionRunnable(action))
    }
}
