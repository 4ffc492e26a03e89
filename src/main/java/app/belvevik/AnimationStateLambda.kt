/*
 * Passes its stored animation state to dayIcons when the object is invoked as a composable.
 */
package app.belvevik

import androidx.compose.runtime.Composable
import app.animation2.AnimationAction

class AnimationStateLambda (
val animationState: AnimationAction,
val changedFlags: Int
) {
    @Composable
    operator fun invoke(){
        dayIcons(animationState)
    }
}
