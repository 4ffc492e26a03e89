/*
 * On each animator tick, takes the animated value as a ClipDrawable level, shows parts of the
 * graph once thresholds pass, and applies that level to the icon background.
 */
package app.graph

import android.animation.ValueAnimator
import android.graphics.drawable.ClipDrawable
import android.view.View
import com.example.englishapp.feature.core.view.graph.GraphView

class GraphAnimationListener(
    private val graphView: GraphView,
    private val clipDrawable: ClipDrawable
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Int values, for example via ofInt, or this cast throws.
        val level = animator.animatedValue as Int
        val binding = graphView.binding
        // Views are only shown here and never hidden, so level 5000 shows the right side only, and
        // reversing leaves them visible.
        if (level > 2000) {
            binding.rightLayout.visibility = View.VISIBLE
            binding.thirdText.visibility = View.VISIBLE
            binding.sixthDivider.visibility = View.VISIBLE
        }
        if (level > 7000) {
            binding.leftLayout.visibility = View.VISIBLE
            binding.thirdDivider.visibility = View.VISIBLE
        }
        // ClipDrawable levels run from 0 to 10000, so 7000 reveals 70%.
        clipDrawable.level = level
        binding.iconImage.background = clipDrawable
    }
}
