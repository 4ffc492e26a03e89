/*
 * Builds a 160 dp strip in which three layers share one item list and one animation state. They
 * are stacked in a Box, and only the vehicle list receives the run-finished callback. Later
 * children in a Box draw over earlier ones.
 */
package app.belvevik

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.animation2.AnimationAction
import app.driver.model.ListItem
import game.model.GamePhase

@Composable
fun drawScreen(
    items: List<ListItem>,
    animationState: AnimationAction,
    gameState: GamePhase,
    activeGoal: Boolean,
    onRunFinished: (ListItem.DriverItem) -> Unit
) {

    Box(
        modifier = Modifier.height(160.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Biases of -1 and 1 pin the icons to the bottom-left corner, overriding the Box's
        // top-start default.
        animatedIcons(
            animationState = animationState,
            modifier = Modifier.align(BiasAlignment(horizontalBias = -1f, verticalBias = 1f))
        )

        drawList(
            items = items,
            activeGoal = activeGoal,
            onRunFinished = onRunFinished
        )

        // This layer is placed last, so it draws over the vehicles. The 16 dp top padding drops it
        // below the strip's top edge.
        renderItems(
            items = items,
            animationState = animationState,
            gameState = gameState,
            modifier = Modifier.padding(top = 16.dp)
        )
    }
}
