package app.hearts.restore

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.balloon.AppBalloon
import app.balloon.BalloonState
import colors.AppColors
import androidx.compose.ui.graphics.toArgb
import com.skydoves.balloon.compose.BalloonWindow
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
        setLayout(R.layout.layout_restore_hearts_in_words)
        setBackgroundColor(AppColors.balloonBackground.toArgb())
        setCornerRadius(12f)
    },
    modifier,
    content = content
)
