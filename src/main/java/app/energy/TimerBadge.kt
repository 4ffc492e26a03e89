/*
 * Two composables draw energy status rows. showRewardEnergy shows the energy as a bold "N/100"
 * followed by a localized label, then pushes an optional timer to the row's far end. When a timer
 * string is given, it delegates to showTimer, which pairs an icon with that text.
 */
package app.energy

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import colors.AppColors
import typography.AppTypography
import org.letmespeak.R

/**
 * The timer string is shown verbatim with no formatting, and the text color falls back to
 * AppColors.timer unless the caller overrides it.
 */
@Composable
fun showTimer(
    timer: String,
    modifier: Modifier = Modifier,
    color: Color = AppColors.timer
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start, // Align content to the start (left)
        verticalAlignment = Alignment.CenterVertically // Vertically center the content
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_energy_up),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(2.dp))
        Text(
            text = timer,
            color = color,
            style = AppTypography.timer
        )
    }
}

@Composable
fun showRewardEnergy(
    energy: Int,
    timer: String?,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start, // Align content to the start (left)
        verticalAlignment = Alignment.Bottom // Align the content to the bottom
    ) {
        // Bold applies only to the number span, while the space and the localized label take the
        // Text's plain style.
        val textValue = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    fontWeight = FontWeight.Bold,
                )
            ) {
                // Energy is not clamped, so 120 renders as "120/100".
                append("${energy}/100")
            }
            append(" ")
            append(stringResource(R.string.reward_energy_different))
        }

        Text(
            text = textValue,
            color = AppColors.energy,
            style = AppTypography.label
        )

        // The weighted spacer takes all leftover width, which right-aligns the timer.
        Spacer(modifier = Modifier.weight(1f))

        // A null timer hides the timer entirely.
        if (timer != null) {
            showTimer(timer)
        }
    }
}
