/*
 * Builds a round, clickable cup avatar: a circle-clipped image with a colored ring and a thin
 * halo, a grayscale and overlaid look when inactive, and a label pill under it showing two
 * numbers. ClickableCup chooses colors from active and pulsing and wraps everything in
 * PulseContainer, which keeps scaling it while pulsing. CupsRow is shown only for active cups and
 * switches between a highlight pill and a gradient pill with a shadowed label; ClickableCup drives
 * that switch with its pulsing flag.
 */
package app.storymap2

import colors.GradientColors

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import colors.AppColors
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.Brush
import app.util.flipForRtl
import typography.AppTypography

object StoryCups {
    /**
     * The shadow offset is in pixels, 3 right and 3 down, and the 0.1 blur keeps its edge almost
     * hard.
     */
    val defaultStyle = AppTypography.cupsLabel.copy(
        shadow = Shadow(
            color = AppColors.shadow,
            offset = Offset(3f, 3f),
            blurRadius = 0.1f
        )
    )
    /**
     * Both pill backgrounds use 12dp corners, so the pill keeps its shape when CupsRow switches
     * between them.
     */
    val highlightBackground = Modifier.background(
        AppColors.highlight, RoundedCornerShape(12.dp)
    )
    val gradientModifier = Modifier.background(
        Brush.horizontalGradient(listOf(
            GradientColors.start,
            GradientColors.end
        )), RoundedCornerShape(12.dp)
    )

    // Grayscale filter for inactive cups
    val tintFilter = ColorFilter.colorMatrix(
        ColorMatrix().apply { setToSaturation(0f) }
    )

    @Composable
    fun PulseContainer(
        pulsing: Boolean,
        modifier: Modifier = Modifier,
        content: @Composable BoxScope.() -> Unit
    ) {
        val infiniteTransition = rememberInfiniteTransition()
        // While not pulsing, scale stays at 1. While pulsing, it runs from 1 to 1.1 over 1000 ms
        // and back, so one full cycle takes 2 s. Reading the value here recomposes this box on
        // every frame.
        var scale = 1f
        if (pulsing) {
            val scaleState = infiniteTransition.animateFloat(
                initialValue = 1f,
                targetValue = 1.1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 1000, easing = FastOutSlowInEasing),
                    repeatMode = RepeatMode.Reverse
                )
            )
            scale = scaleState.value
        }

        // The scale is applied after the caller's modifier, around the box's center, and does not
        // change layout size, so neighbors do not move.
        Box(
            modifier = modifier.then(Modifier.scale(scale, scale)),
            content = content
        )
    }

    @Composable
    fun ClickableCup(
        painter: Any?,
        cupCount: Int,
        cloudIndex: Int,
        modifier: Modifier = Modifier,
        active: Boolean = true,
        pulsing: Boolean = false,
        size: Dp = 64.dp,
        onClick: () -> Unit
    ) {
        // Inactive takes precedence: with active false and pulsing true the color is still muted.
        val fillColor = remember(active, pulsing) {
            when {
                !active -> AppColors.muted
                pulsing -> AppColors.highlight
                else -> AppColors.accent
            }
        }

        // A null filter leaves image colors as they are, so only inactive cups turn gray.
        val tint = remember(active) { if (!active) tintFilter else null }

        PulseContainer(pulsing = pulsing, modifier = modifier) {
            // When inactive, the click is disabled. The label row sits inside this box, so taps on
            // it also reach onClick.
            Box(
                modifier = Modifier.clickable(enabled = active, onClick = onClick)
            ) {
                // Modifier order matters: the ring draws over the full size, then the 4dp padding
                // shrinks the area for the halo and image. At 64dp the ring fills 28–32dp from the
                // center, and the halo sits at 28dp on its inner edge.
                Box(
                    modifier = Modifier
                        .size(size)
                        .drawBehind(remember(fillColor) { PulseRingDrawer(fillColor) })
                        .padding(4.dp)
                        .drawBehind(HaloDrawer)
                ) {
                    // The muted fill is drawn after the clip, so it stays inside the circle behind
                    // the image.
                    val mgrs = Modifier.fillMaxSize().clip(CircleShape).flipForRtl().drawBehind(FillDrawer)
                    AsyncImage(
                        model = painter,
                        contentDescription = null,
                        modifier = mgrs,
                        colorFilter = tint
                    )

                    if (!active) {
                        Box(
                            modifier = Modifier.fillMaxSize().drawBehind(OutlineDrawer)
                        )
                    }
                }

                if (active) {
                    // At 64dp this gives 52dp, so the bottom-aligned label starts 12dp above the
                    // cup's bottom edge and, being drawn later, covers it whenever the label is
                    // taller than 12dp.
                    val topPadding = remember(size) { size - 12.dp }
                    // The row's active flag is fed from pulsing, so only pulsing cups get the
                    // highlighted label.
                    CupsRow(
                        cupCount = cupCount,
                        cloudIndex = cloudIndex,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(top = topPadding),
                        active = pulsing
                    )
                }
            }
        }
    }


    @Composable
    fun CupsRow(
        cupCount: Int,
        cloudIndex: Int,
        active: Boolean,
        modifier: Modifier = Modifier,
    ) {
        val locStyle = AppColors.labelArgb
        // All three values switch on the same flag: highlighted gives onHighlight text in plain
        // cupsLabel on the highlight pill; otherwise accent text with a shadow on the gradient.
        val textColor = remember(active) { if (active) AppColors.onHighlight else AppColors.accent }
        val textStyle = remember(active) { if (active) AppTypography.cupsLabel else defaultStyle }
        val bgModifier = remember(active) { if (active) highlightBackground else gradientModifier }

        // The background comes before the padding, so the pill extends 4dp at the start, 6dp at
        // the end, and 3dp above and below.
        Row(
            modifier = modifier
                .then(bgModifier)
                .then(Modifier.padding(start = 4.dp, top = 3.dp, end = 6.dp, bottom = 3.dp)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Image(
                painter = painterResource(org.letmespeak.R.drawable.ic_cup_active),
                contentDescription = null,
                colorFilter = null,
                modifier = Modifier.size(18.dp),
            )
            Spacer(Modifier.size(1.dp))
            // cloudIndex and cupCount are passed to the format string in that order.
            Text(
                text = stringResource(org.letmespeak.R.string.story_location_cups, cloudIndex, cupCount),
                style = textStyle,
                color = textColor
            )
        }
    }

}
