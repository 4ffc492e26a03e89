/*
 * Draws a house image and a character image pinned to the bottom-start of a box, then slides both
 * leftwards together once on first composition. A remembered flag starts false, and the launched
 * effect flips it to true after the first composition. The float animation then eases the shared
 * horizontal offset to its resting value over 3.5 seconds.
 */
package app.game.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import org.letmespeak.R

@Composable
fun GrammarHouse(
    modifier: Modifier = Modifier
) {
    val isDone = remember { mutableStateOf(false) }
    val offsetDp = if (isDone.value) 0f else 4f
    val animatedOffset by animateFloatAsState(offsetDp, tween(3500))
    // Maps the animated range of 4 to 0 into dp. At the start this gives 4*18+36 = 108 dp, and at
    // rest 0*18+36 = 36 dp.
    val offsetValue = animatedOffset * 18 + 36

    Box(modifier = modifier, contentAlignment = Alignment.BottomStart) {
        Image(
            painter = painterResource(R.drawable.ic_house_night),
            contentDescription = null,
            modifier = Modifier.offset {
                IntOffset(offsetValue.dp.roundToPx(), 0)
            })
        Image(
            painter = painterResource(R.drawable.ic_granny_done),
            contentDescription = null,
            modifier = Modifier.offset {
                // Uses the same horizontal offset as the house so both images move as one, and
                // sits an extra 6 dp lower.
                IntOffset(offsetValue.dp.roundToPx(), 6.dp.roundToPx())
            })
        // Flip the state once so the offset animates towards its final position
        LaunchedEffect(Unit) {
            isDone.value = true
        }
    }
}
