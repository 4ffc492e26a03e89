/*
 * Renders a rounded yellow panel button that shows a spinner while loading, a waveform while
 * recording, or a microphone icon otherwise, and passes clicks to onClick. While recording and not
 * loading, a launched effect writes a new array of random samples into remembered state every 100
 * ms, which recomposes the waveform. The effect restarts whenever isLoading or isRecording
 * changes, so leaving recording ends the loop.
 */
package app.animation

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.CircularProgressIndicator
import app.ui.Waveform
import app.ui.YellowPanel
import colors.AppColors
import kotlinx.coroutines.delay
import org.letmespeak.R
import java.util.Random

/**
 * Shared size for the spinner, the icon and the waveform box height, so all three states keep the
 * same footprint.
 */
val buttonSize = 24.dp

@Composable
fun VoiceButton(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    isRecording: Boolean = false,
    isCompact: Boolean = false,
    isEnabled: Boolean = true,
    isClickable: Boolean = !isLoading,
    onClick: () -> Unit
) {
    // Remembered so one generator survives recompositions.
    val random = remember { Random() }
    // Stays null until the first tick, so the waveform first receives no samples.
    val averages = remember { mutableStateOf<ShortArray?>(null) }
    // The waveform is 24dp tall when compact and 12dp otherwise, and animates when isCompact
    // toggles.
    val animatedSize by animateDpAsState(if (isCompact) buttonSize else buttonSize / 2)

    YellowPanel(
        modifier = modifier,
        cornerRadius = 16f,
        elevated = isEnabled,
        enabled = isClickable,
        onClick = onClick,
        content = {
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Loading wins over recording: if both are true, only the spinner shows.
                when {
                    isLoading -> CircularProgressIndicator(
                        modifier = Modifier.size(buttonSize),
                        strokeWidth = 2.dp,
                        color = AppColors.panelContent
                    )
                    isRecording -> Box(modifier = Modifier.height(buttonSize)) {
                        Waveform(
                            samples = averages.value,
                            modifier = Modifier.align(Alignment.Center).height(animatedSize),
                            barCount = 13,
                            color = AppColors.panelContent
                        )
                    }
                    else -> Icon(
                        painter = painterResource(R.drawable.ic_mic),
                        contentDescription = null,
                        modifier = Modifier.size(buttonSize),
                        tint = AppColors.panelContent
                    )
                }
            }
        },
        elevation = 4f
    )

    LaunchedEffect(isLoading, isRecording) {
        if (isLoading || !isRecording) return@LaunchedEffect

        // fake amplitude values array just to demo the wave movements
        while (true) {
            // nextInt(32768) gives 0 to 32767, so each value fits a non-negative Short.
            val fakeValues = ShortArray(20) { random.nextInt(Short.MAX_VALUE.toInt() + 1).toShort() }
            averages.value = fakeValues

            // The effect is cancelled at this suspension point when a key changes or the button
            // leaves composition.
            delay(100)
        }
    }
}
