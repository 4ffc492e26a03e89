package app.marquee

import android.animation.ValueAnimator
import wa0.w_2
import welcome.result.ResultTestFragment

class AnimationUpdateListener(
    private val target: Any,
    // 0 drives a ScrollingBitmapView's velocity, anything else a ResultTestFragment's progress
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Both casts are unchecked, so a target that does not match kind throws ClassCastException on
     * the first frame.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> (target as ScrollingBitmapView).velocity = animation.animatedValue as Float
            else ->
                (target as ResultTestFragment).run {
                    val value = animation.animatedValue as Int
                    // Integer division: an animated value of 537 is shown as 53.
                    binding.progressText.text = w_2.F(value.div(10).toString(), 2)
                    binding.progressBar.setProgress(value)
                }
        }
    }
}
