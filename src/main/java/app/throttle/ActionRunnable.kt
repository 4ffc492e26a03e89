/*
 * Wraps a lambda as the function object that Throttler.submit accepts.
 */
package app.throttle

class ActionRunnable(val action: () -> Unit) : () -> Unit {
    override fun invoke(){
        action.invoke()
    }
}
