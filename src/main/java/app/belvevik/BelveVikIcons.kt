/*
 * Renders a column of three animated night road-light icons with a matching day column drawn over
 * it, and both respond to one shared AnimationAction. Each of the six PlayAnimation calls gets the
 * same state and speed, so all icons play in step. The day layer stays visible only while the
 * state is Reset and then fades over 20 seconds, uncovering the night layer beneath.
 */
package app.belvevik

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.animation2.AnimationAction
import app.animation2.PlayAnimation
import colors.AppColors
import org.letmespeak.R

@Composable
fun animatedIcons(
    animationState: AnimationAction,
    modifier: Modifier = Modifier
) {

    // TopStart alignment stacks both columns at the same corner, and since they share padding and
    // spacing each day icon sits exactly over its night icon.
    Box(modifier = modifier,contentAlignment = Alignment.TopStart) {
        nightIcons(animationState)
        // Day icons are drawn over the night ones and slowly fade out once the state leaves Reset.
        AnimatedVisibility(
            visible = animationState == AnimationAction.Reset,
            exit = fadeOut(tween(20_000, easing = LinearEasing))
        ) {
            // AnimatedVisibility keeps its content composed during the exit fade, so passing the
            // state here lets the day icons keep animating while they disappear.
            dayIcons(animationState)
        }
    }
}

@Composable
fun nightIcons(animationState: AnimationAction) {

    Column(
        modifier = androidx.compose.ui.Modifier
            .background(AppColors.nightIconsBackground, RectangleShape)
            .padding(vertical = 35.dp),
        verticalArrangement = Arrangement.spacedBy(34.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Three icons spaced 34.dp apart inside 35.dp of top and bottom padding; dayIcons must use
        // the same count and spacing or the overlay will drift out of line.
        repeat(3) {
            PlayAnimation(
                drawableRes = R.drawable.ic_road_light_night,
                speed = 4f,
                action = animationState
            )
        }
    }
}


@Composable
fun dayIcons(animationState: AnimationAction) {

    Column(
        modifier = androidx.compose.ui.Modifier
            .background(AppColors.dayIconsBackground, RectangleShape)
            .padding(vertical = 35.dp),
        verticalArrangement = Arrangement.spacedBy(34.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Same layout as nightIcons so the layers align; only the drawable and background colour
        // differ.
        repeat(3) {
            PlayAnimation(
                drawableRes = R.drawable.ic_road_light_day,
                speed = 4f,
                action = animationState
            )
        }
    }
}
