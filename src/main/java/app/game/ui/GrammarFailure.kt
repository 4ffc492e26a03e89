/*
 * Renders the grammar game's failure screen: a Canvas paints a gradient disc centred on a point
 * taken from state.centerX and centerY, with a fixed circle around that point cut out, and a
 * Column on top shows the losing message with an optional score badge, a title, three hearts, a
 * description and two buttons. One remembered Animatable drives the disc radius, and a
 * LaunchedEffect animates it once from 0. Reading its value in the draw block makes each change
 * redraw the Canvas.
 */
package app.game.ui

import typography.AppTypography

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.ActionButton
import app.ui.ToggleButton
import colors.AppColors
import colors.GradientColors
import app.grammar.coroutines.GrammarGameState
import image.AvatarImage
import org.letmespeak.R
import util.dpToPx

/**
 * Radius in dp of the uncovered circle; at density 2 it is 80 px, so the hole is 160 px across.
 */
const val DotRadius = 40f

/**
 * Inset in dp added to both centre coordinates before the circle is placed.
 */
const val DotInset = 32f

const val BottomOffset = 4f

@Composable
fun GrammarFailure(
    state: GrammarGameState,
    onReadRuleClick: () -> Unit,
    onPlayAgain: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered so the radius survives recomposition; it starts at 0, so the gradient is
    // invisible on the first frame.
    val animatedRadiusPx = remember { Animatable(0f) }
    val configuration = LocalConfiguration.current

    Canvas(modifier = Modifier.fillMaxSize()) {
        val circleRadius = DotRadius.dp.toPx()
        // The horizontal centre is centerX in pixels plus the inset; for example, centerX 10 dp at
        // density 2 gives 20 + 64 = 84 px.
        val cx = state.centerX.toPx() + DotInset.dp.toPx()
        val cy = DotInset.dp.toPx() + state.centerY

        // The hole shares the disc's centre, so the gradient only appears once the animated radius
        // exceeds circleRadius.
        val clipCircle = Path().apply {
            addOval(
                Rect(
                    left = cx - circleRadius,
                    top = cy - circleRadius,
                    right = cx + circleRadius,
                    bottom = cy + circleRadius
                )
            )
        }

        // The expanding gradient covers everything except the circle around the dot
        clipPath(clipCircle, clipOp = ClipOp.Difference) {
            drawCircle(
                brush = Brush.linearGradient(
                    listOf(
                        GradientColors.start,
                        GradientColors.middle,
                        GradientColors.end
                    )
                ),
                radius = animatedRadiusPx.value,
                center = Offset(cx, cy)
            )
        }
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .padding(16.dp)
    ) {
        // Weight 1 gives this box all height left after the fixed rows below, pushing the title,
        // hearts, text and buttons to the bottom.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            // A null avatarLose is passed as an empty string; the message sits at the end edge,
            // vertically centred and nudged down by the top padding.
            FailureMessage(
                message = state.avatarLose.orEmpty(),
                score = state.negativeEmotion,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(top = 32.dp)
            )
        }
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.failure_training_title),
            style = AppTypography.heading,
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(32.dp))
        // Equal-weight spacers on both sides centre the three identical hearts.
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            Spacer(modifier = Modifier.weight(1f))
            Image(
                modifier = Modifier.size(32.dp),
                painter = painterResource(R.drawable.ic_fail_hearts),
                contentDescription = null
            )
            Image(
                modifier = Modifier.size(32.dp),
                painter = painterResource(R.drawable.ic_fail_hearts),
                contentDescription = null
            )
            Image(
                modifier = Modifier.size(32.dp),
                painter = painterResource(R.drawable.ic_fail_hearts),
                contentDescription = null
            )
            Spacer(modifier = Modifier.weight(1f))
        }
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.failure_training_description),
            style = AppTypography.bodySmall,
            color = AppColors.accent,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(64.dp))
        ActionButton(
            text = stringResource(R.string.failure_training_read_rule),
            onClick = onReadRuleClick
        )
        Spacer(Modifier.height(12.dp))
        ToggleButton(
            textRes = R.string.failure_training_retry,
            onClick = onPlayAgain
        )
    }

    // Keyed on Unit, so the expansion runs once on entering composition and is not restarted by
    // recomposition; it reaches screenHeightDp passed through dpToPx over 1500 ms.
    LaunchedEffect(Unit) {
        animatedRadiusPx.animateTo(
            configuration.screenHeightDp.dpToPx().toFloat(),
            animationSpec = tween(1500)
        )
    }
}

/**
 * Stacks an optional score badge above the avatar; with a null score the avatar moves to the top
 * of the column.
 */
@Composable
fun FailureMessage(
    message: String,
    score: String?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        if (score != null) {
            // A 26 by 24 dp badge, rounded on every corner except bottom-end, with the score
            // centred in it.
            Box(
                modifier = Modifier
                    .size(26.dp, 24.dp)
                    .background(
                        AppColors.accent,
                        RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomStart = 12.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = score,
                    style = AppTypography.title,
                    color = AppColors.textPrimary
                )
            }
        }
        // The 64 dp avatar is drawn BottomOffset (4 dp) higher; offset leaves layout size
        // unchanged, so it overlaps the badge's lower 4 dp.
        AvatarImage(
            message,
            Modifier
                .size(64.dp)
                .offset(y = -BottomOffset.dp),
            null
        )
    }
}
