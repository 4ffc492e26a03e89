/*
 * Adapts an optional callback to Animator.AnimatorListener and invokes it only from
 * onAnimationEnd; a null callback does nothing.
 */
package app.marquee

import android.animation.Animator

class CallbackAnimatorListener(
    private val callback: (() -> Unit)?,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit

    /**
     * Android also calls this after a cancel, so the callback runs then too.
     */
    override fun onAnimationEnd(animation: Animator) {
        callback?.invoke()
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
