package app.hearts.restore

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.balloon.AppBalloon
import app.balloon.BalloonState
import colors.AppColors
import app.tooltip.BalloonWindow
import app.tooltip.applyBalloonColor
import org.letmespeak.R

/**
 * Shows the restore-hearts layout in the app balloon colour, anchored to content, which receives
 * the balloon window.
 */
@Composable
fun HeartsBalloon(
    balloonState: BalloonState,
    modifier: Modifier = Modifier,
    content: @Composable (BalloonWindow) -> Unit
) = AppBalloon(
    balloonState,
    {
        K = R.layout.layout_restore_hearts_in_words
        applyBalloonColor(AppColors.balloonBackground)
        b()
        r = 2
        c()
        e(12f)
        d()
    },
    modifier,
    content = content
)
