/*
 * Each invoke hands a fresh wrapper of action to the throttler to decide.
 */
package app.throttle

class ThrottledAction(val throttle: Throttler,
                      val action: () -> Unit) : () -> Unit {
    override fun invoke(){
        throttle.submit(ActionRunnable(action))
    }
}
