/*
 * Draws a rounded pill that plays the finished dialogue. A tap anywhere on it calls onPlayClick.
 * While isPlaying is true, it swaps the speaker icon for a live waveform fed by visualizerBytes
 * and shows the duration caption under the title. The caller owns all playback state; this
 * composable only reads the values it is given and reports clicks.
 */
package dialogue.finish

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import colors.AppColors
import org.letmespeak.R
import typography.AppTypography
import app.ui.Waveform

@Composable
fun CalculateLabel(
    isPlaying: Boolean,
    duration: String,
    modifier: Modifier = Modifier,
    visualizerBytes: ShortArray? = null,
    onPlayClick: () -> Unit,
) {
    // The caller's modifier is applied first, then the circle-shaped background and the click
    // handler, so the whole pill responds to taps, spacers included.
    Row(
        modifier = modifier.then(
            Modifier
                .background(AppColors.playerBackground, CircleShape)
                .clickable(onClick = onPlayClick)
        ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(16.dp))
        // Both branches put 12 dp of vertical padding around a 24 dp tall child, so the leading
        // graphic keeps a 48 dp footprint when playback starts or stops.
        if (isPlaying) {
            Waveform(
                visualizerBytes,
                Modifier.padding(vertical = 12.dp).height(24.dp),
                4,
                barWidth = 4f,
                barGap = 2f,
                color = AppColors.waveform
            )
        } else {
            Icon(
                painter = painterResource(R.drawable.ic_speaker),
                contentDescription = null,
                modifier = Modifier.padding(vertical = 12.dp).size(24.dp),
                tint = AppColors.textPrimary
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        Column {
            Text(
                text = stringResource(R.string.dialogues_finish_listen_dialog),
                color = AppColors.textPrimary,
                style = AppTypography.playerTitle
            )
            // The duration caption and its 2 dp gap appear only while playing, so the text column
            // is a single title line when idle.
            if (isPlaying) {
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = duration,
                    color = AppColors.textSecondary,
                    style = AppTypography.playerCaption
                )
            }
        }
        Spacer(modifier = Modifier.width(20.dp))
    }
}
