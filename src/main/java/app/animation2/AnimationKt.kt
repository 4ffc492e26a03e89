/*
 * Hosts a ScrollingBitmapView inside Compose and turns each AnimationAction into calls on it. The
 * factory builds and configures the view once, and the update block reruns on composition and
 * whenever the action changes. Between actions the view keeps its own animating flag, offset and
 * running animation.
 */
package app.animation2

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.marquee.InvalidateOnEndAction
import app.marquee.ScrollingBitmapView

@Composable
fun PlayAnimation(
    modifier: Modifier = Modifier, @DrawableRes drawableRes: Int, speed: Float = 1.0f,
    action: AnimationAction = AnimationAction.Slow,
) {
    AndroidView(
        factory = { context ->
            ScrollingBitmapView(context).apply {
                // drawableRes and speed are read only here, when the view is created, so new
                // values passed to an existing view are not applied.
                setDrawable(drawableRes)
                this.speed = speed
            }
        },
        modifier = modifier,
        update = { view ->
            when (action) {
                AnimationAction.Start -> {
                    view.apply {
                        // Drops any slow-down animation stored by the Slow branch before
                        // restarting.
                        animation?.cancel()
                        if (!animating) {
                            animating = true
                            ScrollingBitmapView.animateOffset(this, velocity, this.speed)
                            postInvalidateOnAnimation() //starts the animation
                        }
                    }
                }

                AnimationAction.Stop -> {
                    view.apply {
                        if (animating) {
                            animating = false
                            invalidate()
                        }
                    }
                }

                AnimationAction.Slow -> {
                    view.apply {
                        // Runs from the current velocity down to 0 and keeps the result in
                        // animation, so a later Start can cancel it.
                        animation = ScrollingBitmapView.animateOffset(this, velocity, 0.0f,
                            onEnd = InvalidateOnEndAction(this))
                    }
                }

                AnimationAction.Reset -> {
                    view.apply {
                        animating = false
                        offset = 0.0f
                        invalidate()
                    }
                }
            }
        }
    )

}

/** The scenes' form: the drawable by [id], [min] its speed, played on [animationState]. */
@Composable
fun PlayAnimation(@DrawableRes id: Int, min: Float, animationState: AnimationAction) =
    PlayAnimation(drawableRes = id, speed = min, action = animationState)
