/*
 * Draws one vehicle that slides across the screen in proportion to its progress and tilts while it
 * runs. Both motions come from state-driven tweens. When the tilt tween ends, the item goes back
 * through onRunFinished. The body, wheels, cargo box and optional lights are stacked images in one
 * fixed-size box.
 */
package app.belvevik

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.driver.model.ListItem
import org.letmespeak.R

@Composable
fun drawItem(
    item: ListItem.DriverItem,
    onRunFinished: (ListItem.DriverItem) -> Unit,
    modifier: Modifier = Modifier,
    isGreenLight: Boolean = false
) {

    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp.toFloat()

    // Horizontal travel distance, scaled by the item's progress
    val moveOffset = screenWidthDp.dp - 100.dp - 48.dp
    // On a 400 dp screen the travel is 400 - 100 - 48 = 252 dp, so an overallProgress of 0.5
    // targets 126 dp. Each new target restarts a 1.2 s tween from the current position.
    val animatedOffset by animateDpAsState(
        targetValue = moveOffset * item.overallProgress,
        animationSpec = tween(1200)
    )

    val targetAngle = if (item.isRun) -2.5f else 0f
    // The listener fires whenever a tilt tween completes, both when it reaches -2.5 and when it
    // returns to 0. So onRunFinished runs after every isRun change, not only at the end of a run.
    val animatedAngle by animateFloatAsState(
        targetValue = targetAngle,
        animationSpec = tween(600),
        finishedListener = { onRunFinished(item) }
    )

    Box(
        modifier = modifier
            .size(100.dp, 42.dp)
            .offset { IntOffset(x = animatedOffset.roundToPx(), y = 0) },
        contentAlignment = Alignment.TopCenter
    ) {

        if (item.isWin) {
            // The negative offset lifts the label 16 dp above the top of the 42 dp box.
            fireLabel(Modifier.offset(y = (-16).dp))
        }

        // The body and the cargo box share the tilt angle but pivot at the left edge at different
        // heights, 70% and 50%. This lets them swing slightly apart.
        var bodyModifier = Modifier.graphicsLayer(
            rotationZ = animatedAngle,
            transformOrigin = TransformOrigin(pivotFractionX = 0f, pivotFractionY = 0.7f)
        )
        Image(
            painter = painterResource(R.drawable.ic_body_moto),
            modifier = bodyModifier,
            contentDescription = null
        )

        // The wheels have no rotation layer, so they stay level while the body tilts.
        Image(
            painter = painterResource(R.drawable.ic_kolesa),
            modifier = Modifier,
            contentDescription = null
        )

        var boxModifier = Modifier.graphicsLayer(
            rotationZ = animatedAngle,
            transformOrigin = TransformOrigin(pivotFractionX = 0f, pivotFractionY = 0.5f),
        )
        Image(
            painter = painterResource(R.drawable.ic_box),
            modifier = boxModifier,
            contentDescription = null)


        // The lights are drawn last so they sit on top of the other images, and they appear only
        // while isGreenLight is true.
        if (isGreenLight) {
            Image(
                painter = painterResource(R.drawable.ic_fari),
                modifier = Modifier,
                contentDescription = null
            )
            Image(
                painter = painterResource(R.drawable.ic_back_stop_fari),
                modifier = Modifier,
                contentDescription = null
            )
        }
    }
}
