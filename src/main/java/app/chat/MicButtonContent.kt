/*
 * Draws the microphone button's inner content for each MicState inside a full-size centred box.
 * Idle and Send show a tinted icon whose colour animates between active and inactive as
 * highlighted changes. Recording shows a live waveform, and Loading plays a Lottie dots animation.
 * Every size is multiplied by sizeFactor, so the content scales with the button.
 */
package app.chat

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.AppLottie
import colors.AppColors
import app.ui.Waveform
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay
import java.util.Random
import org.letmespeak.R

@Composable
fun BoxScope.MicButtonContent(
    micState: MicState,
    highlighted: Boolean,
    sizeFactor: Float,
    compact: Boolean
) {
    Box(
        Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        when (micState) {
            MicState.Idle ->
            {
                val tintColor by animateColorAsState(
                    targetValue = if (highlighted) AppColors.micActive else AppColors.micInactive
                )
                Icon(
                    painter = painterResource(R.drawable.ic_mic),
                    contentDescription = null,
                    modifier = Modifier
                        .size(36.dp * sizeFactor),
                    tint = tintColor
                )
            }

            MicState.Recording -> {
                // Kept across recompositions, so the sample loop reuses one generator.
                val randomGenerator = remember { Random() }

                // This is null until the loop's first tick, so the waveform starts with no
                // samples.
                var shorts: ShortArray? by remember { mutableStateOf(null) }


                val waveformBarCount = 5
                val barWidthUnit = 5.dp
                // Animates the width toward 24 dp when compact and 12 dp otherwise, instead of
                // jumping.
                val waveWidthDp by animateDpAsState(
                    if (compact) DefaultIconSize
                    else 12.dp
                )

                // barWidth and barGap take plain dp numbers via value; a factor of 0.5 gives 2.5
                // and 2.0.
                Waveform(
                    samples = shorts,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .width(waveWidthDp),
                    barCount = waveformBarCount,
                    barWidth = (barWidthUnit * sizeFactor).value,
                    barGap = ((4.dp) * sizeFactor).value,
                    color = AppColors.micActive
                )

                // Feeds random samples to the waveform while recording
                LaunchedEffect(Unit) {
                    // Each tick assigns a new 20-sample array, and replacing the state object is
                    // what makes the waveform recompose.
                    val size = 20
                    // The loop never ends by itself; it is cancelled when micState leaves
                    // Recording and this branch leaves composition.
                    while (true) {
                        // nextInt(32768) yields 0 to 32767, so every sample fits a Short and none
                        // is negative.
                        shorts = ShortArray(size) { randomGenerator.nextInt(32768).toShort() }
                        delay(100)
                    }
                }
            }

            MicState.Loading -> {
                // The delegated composition is null until the asset loads, and it is passed on to
                // AppLottie as it is.
                val composition by rememberLottieComposition(LottieCompositionSpec.Asset("lottie/loading_dots.json"))
                AppLottie(
                    modifier = Modifier.size(42.dp * sizeFactor),
                    composition = composition
                )
            }

            MicState.Send -> {
                val tintColor by animateColorAsState(
                    targetValue = if (highlighted) AppColors.micActive else AppColors.micInactive
                )
                // scale(-1f, 1f) mirrors the back-arrow drawable horizontally, so it points
                // forward as a send arrow.
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_black_back),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp * sizeFactor)
                        .scale(-1f, 1f),
                    tint = tintColor
                )
            }
        }
    }
}
