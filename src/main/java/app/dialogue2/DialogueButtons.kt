/*
 * Provides two composables: a balloon wrapper with fixed styling that passes its window to the
 * caller's content, and a full-width start button drawn on a yellow panel. The button takes its
 * label, text color, elevation and clickability from its loading, locked and enabled flags. The
 * defaults are chained, so passing only isLoading is enough to disable it.
 */
package app.dialogue2

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.balloon.AppBalloon
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.compose.BalloonWindow
import com.skydoves.balloon.compose.setBackgroundColor
import app.balloon.BalloonState
import colors.AppColors
import typography.AppTypography
import app.ui.YellowPanel
import org.letmespeak.R

/**
 * Wraps AppBalloon with an accent background, a size-12 arrow at the bottom, a 12f corner radius
 * and a horizontal margin of 16. balloonState is passed through unchanged, and content receives
 * the BalloonWindow to anchor or show.
 */
@Composable
fun showAppBalloon(
    balloonState: BalloonState,
    content: @Composable (BalloonWindow) -> Unit
) {
    AppBalloon(
        balloonState = balloonState,
        // Configures the start-episode balloon
        builderBlock = {
            setLayout(R.layout.layout_start_episode_balloon)
            setBackgroundColor(AppColors.accent)
            setArrowOrientation(ArrowOrientation.BOTTOM)
            setArrowSize(12)
            setCornerRadius(12.0f)
            setMarginHorizontal(16)
        },
        content = content,
    )
}

/**
 * Defaults chain left to right: isEnabled is !isLoading and isClickable is isEnabled. With only
 * isLoading = true, the button shows the loading label, uses the disabled text color, loses its
 * elevation and ignores taps. Passing isClickable explicitly lets an enabled-looking button refuse
 * clicks, or lets a disabled-looking one accept them.
 */
@Composable
fun yellowPanelButton(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    isLocked: Boolean = false,
    isEnabled: Boolean = !isLoading,
    isClickable: Boolean = isEnabled,
    onClick: () -> Unit
) {
    val textRes = if (isLoading) R.string.dialogue_start_loading else R.string.dialogue_start_episode_start
    // Animates between the two colors when isEnabled flips, rather than switching instantly.
    val textColor by animateColorAsState(if (isEnabled) AppColors.enabledText else AppColors.disabledText)

    YellowPanel(
        modifier = modifier.fillMaxWidth(),
        elevated = isEnabled,
        enabled = isClickable,
        onClick = onClick,
        elevation = 2f,
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp)
                    .defaultMinSize(minHeight = 24.dp)
                ,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The lock icon and its 4.dp gap only prefix the label; isLocked does not change
                // the enabled or clickable state.
                if (isLocked) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_colorful_lock),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }
                Text(
                    text = stringResource(id = textRes),
                    color = textColor,
                    textAlign = TextAlign.Center,
                    style = AppTypography.buttonText
                )
            }
        }
    )
}
