/*
 * Shows or hides a block with AnimatedContent keyed on a Boolean. When hidden, a zero-height,
 * full-width Spacer stands in, so the container's size animates between the content and nothing.
 * For each switch, ToggleTransitionSpec passes its scope to TransitionSpecSelector, which lets the
 * size animation tell showing from hiding.
 */
package app.transition

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ToggleContent {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    fun AnimatedToggle(
        checked: Boolean,
        modifier: Modifier = Modifier,
        content: @Composable () -> Unit,
    ) {
        AnimatedContent(
            targetState = checked,
            modifier = modifier,
            transitionSpec = ToggleTransitionSpec,
        ) { targetState ->
            if (targetState) {
                content()
            } else {
                Spacer(modifier = Modifier.fillMaxWidth().height(0.dp))
            }
        }
    }

    private object ToggleTransitionSpec : (AnimatedContentTransitionScope<Boolean>) -> ContentTransform {
        override fun invoke(scope: AnimatedContentTransitionScope<Boolean>): ContentTransform {
            return with(scope) {
                // Both alphas are pinned at 1, so neither side fades. The exit tween lasts 150ms,
                // and the enter tween waits 150ms and then runs 150ms, matching the 300ms size
                // keyframes. clip = true cuts content to the animating bounds.
                fadeIn(animationSpec = tween(150, 150), initialAlpha = 1f) togetherWith
                        fadeOut(animationSpec = tween(150), targetAlpha = 1f) using
                        SizeTransform(clip = true, sizeAnimationSpec = TransitionSpecSelector(scope))
            }
        }
    }
}
