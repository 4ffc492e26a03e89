/*
 * Moves a layered vehicle image across the screen in proportion to item.progress, animating each
 * move over 1200 ms. It reports the new target x back to the caller through onDriverPositionX. At
 * night two extra light layers are stacked on top, and in Preview the vehicle stays at the left
 * edge.
 */
package app.game.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.model.items.DriverItem
import app.game2.ScreenState
import org.letmespeak.R

/**
 * Maps progress onto the screen width minus 140 dp. For example, progress 5, width 360 and
 * maxProgress 10 give 5 * 220 / 10 = 110 dp. This is float division, so a maxProgress of 0 does
 * not throw but yields a non-finite value.
 */
private fun grammarProgressToDp(item: DriverItem,gameWidthDp:Int,maxProgress:Int): Dp {
    val xCoord = (item.progress.toFloat() * (gameWidthDp-140)) / maxProgress
    return xCoord.dp
}
@Composable
fun GrammarDriver(
    item: DriverItem,
    maxProgress: Int,
    grammarState: ScreenState,
    onDriverPositionX: (xCoord: Dp) -> Unit,
   modifier: Modifier=Modifier,
){
    val gameWidthDp = LocalConfiguration.current.screenWidthDp
    val newProgress = grammarProgressToDp(item = item,gameWidthDp,maxProgress)
    val progress by animateDpAsState(
        targetValue = newProgress,
        animationSpec = tween(durationMillis = 1200)
    )
    // In Preview the drawn offset is pinned to 0, although the animation still follows newProgress
    // behind the scenes.
    val offset = if(grammarState == ScreenState.Preview) 0.dp else progress
    Box (
        modifier then Modifier.offset {
            // The dp offset is rounded to whole pixels, and the vertical offset is always 0.
            IntOffset(offset.roundToPx(), 0)
        },
        contentAlignment = Alignment.TopCenter,
    ){
        Image(
            painter = painterResource(id = R.drawable.ic_body_moto),
            contentDescription = null
        )

        Image(
            painter = painterResource(id = R.drawable.ic_kolesa),
            contentDescription = null
        )

        Image(
            painter = painterResource(id = R.drawable.ic_box),
            contentDescription = null
        )

        if(item.isNight){
            Image(
                painter = painterResource(id = R.drawable.ic_fari),
                contentDescription = null
            )
            Image(
                painter = painterResource(id = R.drawable.ic_back_stop_fari),
                contentDescription = null
            )
        }
    }

    // The caller gets the target position plus 16 dp as soon as the target changes, not the
    // animated position. This report also happens in Preview, while the image is drawn at 0.
    LaunchedEffect(key1 = newProgress){
        onDriverPositionX(newProgress + 16.dp)

    }

}
