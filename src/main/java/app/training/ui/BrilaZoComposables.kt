/*
 * Renders an end-of-training summary: a progress bar with three cup animations above a result
 * message. BrilaZoDialog passes the item's start and end snapshots and total to CupsProgressBar,
 * then picks a string resource from the item's type. CupsProgressBar turns progress counts into a
 * fraction of total and animates the bar toward that fraction. When an animation finishes, it
 * remembers which single cup was newly earned, so only that cup's Lottie plays once. All three
 * cups share the caller's onClick.
 */
package app.training.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.FixedScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.AppLottie
import app.ui.GradientBar
import colors.AppColors
import colors.GradientColors
import typography.AppTypography
import org.letmespeak.R

@Composable
fun BrilaZoDialog(
    item: BrilaZoItem, color: Color, reverse: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit = {}
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        CupsProgressBar(item.start, item.end, item.total, reverse, onClick)
        Spacer(Modifier.height(8.dp))

        // LEARNED formats only the end progress; MUTED and DROPPED also format total, each with
        // its own message.
        val text = when(item.type) {
            BrilaZoType.LEARNED -> stringResource(R.string.end_training_learned, item.end.progress)
            BrilaZoType.MUTED -> stringResource(R.string.end_dialog_training_cup, item.end.progress, item.total)
            BrilaZoType.DROPPED -> stringResource(R.string.end_training_cup, item.end.progress, item.total)
        }
        Text(text = text, color = color, style = AppTypography.trainingResult)
    }
}

@Composable
fun CupsProgressBar(start: CupsProgressItem, end: CupsProgressItem, total: Int, reverse: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // A total of 0 divides by 1 instead, so the fractions stay finite; e.g. total 10, start 3, end
    // 7 gives 0.3 and 0.7.
    val divisor = if (total != 0) total.toFloat() else 1f
    var startProgress = start.progress / divisor
    val endProgress = end.progress / divisor
    // With reverse set, the bar targets the end fraction instead, 0.7 in the example above.
    if (reverse) {
        startProgress = endProgress
    }

    // Starts as None and is only set in the finish listener below, when the cup count rose by
    // exactly one from 0, 1 or 2; other changes leave it as it was.
    var position by remember { mutableStateOf(CupPosition.None) }
    val progress by animateFloatAsState(targetValue = startProgress, animationSpec = tween(durationMillis = 1000, easing = LinearEasing), finishedListener = {
        // Plays the cup whose step was reached between start and end
        if (start.cups == 0 && end.cups == 1) {
            position = CupPosition.Left
        } else if (start.cups == 1 && end.cups == 2){
            position = CupPosition.Middle
        } else if (start.cups == 2 && end.cups == 3){
            position = CupPosition.Right
        }
    })

    // Box stacks the bar and the three cups; the cups sit at start, center and end for the first,
    // second and third cup.
    Box(modifier = modifier.height(48.dp), contentAlignment = Alignment.Center) {
        GradientBar(
            progress = progress,
            gradient = Brush.horizontalGradient(listOf(GradientColors.progressStart, GradientColors.progressEnd)),
            backgroundColor = AppColors.progressBackground,
            modifier = Modifier.fillMaxWidth().clip(CircleShape).height(16.dp)
        )

        // A cup stays clickable only while start.cups is below its rank; e.g. with 2 cups, only
        // this right cup responds.
        AppLottie(
            modifier = Modifier.padding(top = 8.dp).align(Alignment.CenterEnd).size(48.dp).clickable(enabled = start.cups < 3, onClick = onClick),
            rawRes = R.raw.right_cup, isPlaying = position == CupPosition.Right, iterations = 1, contentScale = FixedScale(0.5f)
        )
        AppLottie(
            modifier = Modifier.padding(top = 8.dp).align(Alignment.Center).size(48.dp).clickable(enabled = start.cups < 2, onClick = onClick),
            rawRes = R.raw.mid_cup, isPlaying = position == CupPosition.Middle, iterations = 1, contentScale = FixedScale(0.5f)
        )
        AppLottie(
            modifier = Modifier.padding(top = 8.dp).align(Alignment.CenterStart).size(48.dp).clickable(enabled = start.cups < 1, onClick = onClick),
            rawRes = R.raw.left_cup, isPlaying = position == CupPosition.Left, iterations = 1, contentScale = FixedScale(0.5f)
        )
    }
}
