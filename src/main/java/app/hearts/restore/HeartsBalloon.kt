/*
 * Sets the look of the restore-hearts balloon: layout resource, app balloon background, 12-size
 * arrow, corner radius 12 and horizontal margin 16; state, modifier and content go to AppBalloon
 * unchanged.
 */
package app.hearts.restore

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.balloon.AppBalloon
import app.balloon.BalloonState
import colors.AppColors
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.compose.BalloonWindow
import com.skydoves.balloon.compose.setBackgroundColor
import org.letmespeak.R

@Composable
fun HeartsBalloon(
    balloonState: BalloonState,
    modifier: Modifier = Modifier,
    content: @Composable (BalloonWindow) -> Unit
) = AppBalloon(
    balloonState,
    {
        setLayout(R.layout.layout_restore_hearts_in_words)
        setBackgroundColor(AppColors.balloonBackground)
        // The arrow on top points up at the anchor, which suits a balloon shown below it.
        setArrowOrientation(ArrowOrientation.TOP)
        setArrowSize(12)
        setCornerRadius(12f)
        setMarginHorizontal(16)
    },
    modifier,
    content = content
)
