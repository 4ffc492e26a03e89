/*
 * Composes the driving scene as stacked layers in a bottom-start Box, where each later child draws
 * over earlier ones. Every scenery layer follows the same animation action. The game state decides
 * whether the house and the preview label appear, and it supplies the driver's progress limit and
 * screen state. The driver's vertical position goes out through a callback on each placement, and
 * its horizontal position through a callback handed to the driver.
 */
package app.game.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.grammar.coroutines.GrammarGameState
import app.model.items.DriverItem
import app.animation2.AnimationAction
import app.game2.ScreenState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun RideContent(
    state: GrammarGameState,
    animationState: AnimationAction,
    item: DriverItem,
    onSunset: () -> Unit,
    onDriverPositionX: (Dp) -> Unit,
    onDriverPositionY: (Float) -> Unit,
    modifier: Modifier = Modifier,
) {
    val startPadding = 16.dp

    // Sky, sun, cities, boats and trees are grouped first, so the road, house, driver and bottom
    // trees always draw over them.
    Box(modifier = modifier, contentAlignment = Alignment.BottomStart) {
        Box(modifier = modifier, contentAlignment = Alignment.BottomStart) {
            GrammarSky(animationState)

            GrammarSun(animationState, onSunset)

            GrammarBackgroundCity(animationState)
            GrammarCity(animationState)

            GrammarBoats(animationState)

            GrammarTrees(animationState)
        }
        GrammarRoad(animationState)

        if (state.isShowHouse) {
            GrammarHouse(modifier = Modifier.align(Alignment.BottomEnd).padding(bottom = 10.dp))
        }

        GrammarDriver(
            item = item,
            maxProgress = state.maxCount,
            grammarState = state.gameState,
            onDriverPositionX = onDriverPositionX,
            modifier = Modifier
                .padding(start = startPadding, bottom = 6.dp)
                .onGloballyPositioned { coordinates ->
                    val y = coordinates.positionInRoot().y
                    // This is reported in root coordinates, so the value does not depend on how
                    // this screen is nested.
                    onDriverPositionY(y)
                }
        )

        AnimatedVisibility(
            visible = state.gameState == ScreenState.Preview,
            modifier = Modifier.padding(start = 60.dp, bottom = 50.dp),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The clock is read when this content composes, giving a 24-hour value such as 09:05.
            // It does not update on its own.
            val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
            val name = state.name
            Content(name ?: "", time)
        }

        GrammarBottomTrees(animationState)
    }
}
