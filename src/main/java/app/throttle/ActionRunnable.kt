package app.throttle

import kotlin.jvm.functions.Function0

/**
 * Wraps the action so Throttler.submit accepts it. Invoking it runs the action unchanged.
 */
class ActionRunnable(val action: Function0<Unit>) : Function0<Unit> {
    override fun invoke(){
        action.invoke()
    }
}
