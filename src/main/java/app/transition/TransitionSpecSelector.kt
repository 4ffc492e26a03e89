/*
 * Picks the size keyframes for the toggle; either way, the midpoint is hit at 150ms of 300ms.
 */
package app.transition

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.keyframes
import androidx.compose.ui.unit.IntSize

class TransitionSpecSelector(
    private val reverseState: AnimatedContentTransitionScope<Boolean>,
) : (IntSize, IntSize) -> FiniteAnimationSpec<IntSize> {
    override fun invoke(
        initialOffset: IntSize,
        targetOffset: IntSize,
    ): FiniteAnimationSpec<IntSize> {
        // Showing 200x120 content over a 300x0 Spacer passes 200x0 at 150ms: width settles first,
        // then height grows. Hiding reverses that order.
        return if (reverseState.targetState) {
            keyframes(ReverseOffsetKeyframes(fromOffset = targetOffset, toOffset = initialOffset))
        } else {
            keyframes(ForwardOffsetKeyframes(fromOffset = initialOffset, toOffset = targetOffset))
        }
    }
}
