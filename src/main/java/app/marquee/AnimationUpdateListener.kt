package app.marquee

import android.animation.ValueAnimator

class AnimationUpdateListener(
    private val target: Any,
    // 0 drives a ScrollingBitmapView's velocity (the only kind used)
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * The cast is unchecked, so a target that is not a ScrollingBitmapView throws
     * ClassCastException on the first frame.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        (target as ScrollingBitmapView).velocity = animation.animatedValue as Float
    }
}
