/*
 * Draws a combo badge: a rounded row holding an optional combo label and a pill with the
 * multiplier, colored by the combo count. When model.isComboChange turns true, the row background
 * animates from neutral to the count color and slides down 8dp, and onComboChange is called as the
 * color animation settles. When model.isComboExplosion is true, a bubble Lottie plays over the
 * badge and hides the row, then an explosion Lottie plays and calls onComboExplosion. Three
 * remembered flags order these stages: label shown, bubble started, bubble finished.
 */
package app.sunset.scene

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.ui.AppLottie
import colors.AppColors
import typography.AppTypography
import game.model.ComboModel
import org.letmespeak.R

@Composable
fun Combo(
    model: ComboModel,
    modifier: Modifier = Modifier,
    onComboChange: () -> Unit,
    onComboExplosion: () -> Unit,
) {
    val startOffset = 0.dp
    val endOffset = 8.dp
    // Set once by the LaunchedEffect below, then drives the label's fade-in.
    var textVisible by remember { mutableStateOf(false) }
    // Set when the bubble animation reports its start; it turns the whole badge row invisible.
    var bubbleStarted by remember { mutableStateOf(false) }
    // Set when the bubble completes; it hides the bubble and starts the explosion.
    var bubbleFinished by remember { mutableStateOf(false) }

    // Maps the count to a color; for example, count 3 gives comboThree, while 1, 0 or 6 and above
    // fall to comboBase.
    val color = with(AppColors) {
        when (model.count) {
            2 -> comboTwo
            3 -> comboThree
            4 -> comboFour
            5 -> comboFive
            else -> comboBase
        }
    }
    // Runs a 150 ms tween; finishedListener runs after each completed run, so onComboChange fires
    // both on reaching the count color and on returning to neutral.
    val comboColor: Color by animateColorAsState(
        targetValue = if (model.isComboChange) {
            color
        } else {
            AppColors.neutral
        },
        animationSpec = tween(durationMillis = 150),
        finishedListener = { _ ->
            onComboChange()
        }
    )

    // Uses the default spring, moving the row between 0dp and 8dp down.
    val comboOffset by animateDpAsState(
        if (model.isComboChange) {
            endOffset
        } else {
            startOffset
        }
    )

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The offset lambda reads comboOffset during placement, so the slide moves the row without
        // recomposing it.
        Row(
            modifier = Modifier
                .alpha(
                    if (bubbleStarted) {
                        0f
                    } else {
                        1f
                    }
                )
                .offset { IntOffset(0, comboOffset.roundToPx()) }
                .background(
                    color = comboColor,
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label fades in over 300 ms after a 300 ms delay.
            AnimatedVisibility(
                visible = textVisible,
                enter = fadeIn(animationSpec = tween(300, 300, FastOutLinearInEasing)),
            ) {
                // The count is passed as the format argument of the pvp_combo string.
                Text(
                    text = stringResource(R.string.pvp_combo, model.count),
                    style = AppTypography.comboLabel,
                    color = color,
                    modifier = Modifier.padding(
                        start = 8.dp,
                        end = 4.dp,
                    ),
                )
            }
            // The multiplier pill uses the count color directly rather than the animated one, so
            // it changes color at once.
            Row(
                modifier = Modifier
                    .height(34.dp)
                    .background(
                        color = color,
                        shape = RoundedCornerShape(64.dp)
                    )
                    .padding(4.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "x",
                    style = AppTypography.multiplierSymbol,
                    color = AppColors.neutral,
                )
                Text(
                    text = model.multiplication.toString(),
                    style = AppTypography.multiplierValue,
                    color = AppColors.neutral,
                )
            }
        }
        // Both Lottie layers exist only while the explosion flag is set, and each is sized to the
        // badge with matchParentSize.
        if (model.isComboExplosion) {
            AppLottie(
                rawRes = R.raw.pvp_bubble,
                modifier = Modifier
                    .matchParentSize()
                    .alpha(
                        if (bubbleFinished) {
                            0f
                        } else {
                            1f
                        }
                    ),
                iterations = 1,
                onStart = {
                    bubbleStarted = true
                },
                onComplete = {
                    bubbleFinished = true
                }
            )
            // It is composed together with the bubble but only plays once bubbleFinished is true,
            // so it follows the bubble.
            AppLottie(
                rawRes = R.raw.pvp_explosion,
                modifier = Modifier
                    .matchParentSize(),
                isPlaying = bubbleFinished,
                iterations = 1,
                onComplete = {
                    onComboExplosion()
                }
            )
        }

        // Keyed on Unit, so it runs only on first composition; a count of 1 or less hides the
        // label, and later count changes don't affect it.
        LaunchedEffect(Unit) {
            textVisible = model.count > 1
        }
    }
}
