package app.sunset.scene

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.animation2.AnimationAction
import app.animation2.PlayAnimation
import org.letmespeak.R

/**
 * Draw the complete sunset scene with all layers and animations.
 *
 * @param animationState The current animation state
 * @param onSunset Callback to invoke when the sun animation is finished
 * @param modifier Modifier for the scene container
 */
@Composable
fun drawSunsetScene(
    animationState: AnimationAction,
    onSunset: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomStart
    ) {
        // Call order is paint order in the Box: each later layer draws over the earlier ones. The
        // sky goes first and the trees last. The sun sits between the sky and the city layers, so
        // every layer drawn after it can cover it.
        drawSkyNightScene(animationState)
        // The sun's 18000 ms drop ends 2000 ms before the 20000 ms fades of the day layers finish.
        // So onSunset fires while those fades are still running.
        drawSunScene(animationState, onSunset)
        drawCityNightScene(animationState)
        drawCityAfternoonScene(animationState)
        drawShipsNightScene(animationState)
        drawTreesNightScene(animationState)
    }
}

/**
 * Draw the sky night scene.
 *
 * @param animationState The current animation state
 */
@Composable
fun drawSkyNightScene(animationState: AnimationAction) {
    // Sky night background (always visible)
    Image(
        painter = painterResource(R.drawable.ic_sky_night),
        contentDescription = null,
        contentScale = ContentScale.Crop
    )

    // Upper sky layer (visible only in reset state)
    AnimatedVisibility(
        visible = animationState == AnimationAction.Reset,
        exit = fadeOut(
            tween(
                durationMillis = 20000,
                easing = LinearEasing
            )
        ),
        content = {
            Image(
                painter = painterResource(R.drawable.ic_stars),
                contentDescription = null
            )
        }
    )
}

/**
 * Draw the animated sun that moves across the sky.
 *
 * @param animationState The current animation state
 * @param onSunset Callback to invoke when the sun animation is finished
 */
@Composable
fun drawSunScene(
    animationState: AnimationAction,
    onSunset: () -> Unit
) {
    // Calculate sun position based on animation state
    val sunUpPosition = if (animationState == AnimationAction.Reset)
        // The sun sits 200.dp up while in Reset and animates to 0.dp once the state leaves Reset.
        // Going back to Reset animates it up again over the same 18000 ms, and that also ends in
        // onSunset. On the first composition the value starts at its target without animating, so
        // the callback does not fire then.
        200.dp
    else
        0.dp

    // Smooth vertical sun movement animation
    val sunVerticalMotion = animateDpAsState(
        targetValue = sunUpPosition,
        animationSpec = tween(
            durationMillis = 18000,
            easing = LinearEasing
        ),
        finishedListener = { onSunset() }
    )

    // Sun horizontal position (fixed)
    val sunVisibleHeight = Modifier.padding(start = 50.dp)

    // Apply the vertical offset
    val sunPosition = sunVisibleHeight.offset {
        // The lambda form of offset reads the animated value during layout, so each frame moves
        // the sun without recomposing this function. y is negated because positive y points down.
        // For example, 200.dp at density 2 gives y = -400 px, and 0.dp leaves the sun at its
        // padded resting place.
        IntOffset(
            x = 0,
            y = -sunVerticalMotion.value.roundToPx()
        )
    }

    // Draw the sun
    Image(
        painter = painterResource(R.drawable.ic_sun),
        contentDescription = null,
        modifier = sunPosition,
    )
}

/**
 * Draw the city night silhouette.
 *
 * @param animationState The current animation state
 */
@Composable
fun drawCityNightScene(animationState: AnimationAction) {
    // City night silhouette (always visible)
    PlayAnimation(
        id = R.drawable.ic_background_city_for_city_night,
        min = 1f,
        animationState = animationState
    )

    // Back city layer (visible only in reset state)
    AnimatedVisibility(
        visible = animationState == AnimationAction.Reset,
        exit = fadeOut(
            tween(
                durationMillis = 20000,
                easing = LinearEasing
            )
        ),
        content = {
            PlayAnimation(
                id = R.drawable.ic_back_background_city,
                min = 1f,
                animationState = animationState
            )
        }
    )
}

/**
 * Draw the city afternoon scene.
 *
 * @param animationState The current animation state
 */
@Composable
fun drawCityAfternoonScene(animationState: AnimationAction) {
    // City night scene (always visible)
    PlayAnimation(
        id = R.drawable.ic_background_city_night,
        min = 2f,
        animationState = animationState
    )

    // City afternoon layer (visible only in reset state)
    AnimatedVisibility(
        visible = animationState == AnimationAction.Reset,
        exit = fadeOut(
            tween(
                durationMillis = 20000,
                easing = LinearEasing
            )
        ),
        content = {
            PlayAnimation(
                id = R.drawable.ic_city_for_afternoon,
                min = 2f,
                animationState = animationState
            )
        }
    )
}

/**
 * Draw the ships night scene.
 *
 * @param animationState The current animation state
 */
@Composable
fun drawShipsNightScene(animationState: AnimationAction) {
    // Ships night scene (always visible)
    PlayAnimation(
        id = R.drawable.ic_korabli_night,
        min = 3f,
        animationState = animationState
    )

    // Ships day layer (visible only in reset state)
    AnimatedVisibility(
        visible = animationState == AnimationAction.Reset,
        exit = fadeOut(
            tween(
                durationMillis = 20000,
                easing = LinearEasing
            )
        ),
        content = {
            PlayAnimation(
                id = R.drawable.ic_korabli,
                min = 3f,
                animationState = animationState
            )
        }
    )
}

/**
 * Draw the trees night scene.
 *
 * @param animationState The current animation state
 */
@Composable
fun drawTreesNightScene(animationState: AnimationAction) {
    // Trees night scene (always visible)
    PlayAnimation(
        id = R.drawable.ic_trees_night,
        min = 4f,
        animationState = animationState
    )

    // Trees day scene (visible only in reset state)
    AnimatedVisibility(
        visible = animationState == AnimationAction.Reset,
        exit = fadeOut(
            tween(
                durationMillis = 20000,
                easing = LinearEasing
            )
        ),
        content = {
            PlayAnimation(
                id = R.drawable.ic_trees,
                min = 4f,
                animationState = animationState
            )
        }
    )
}
