/*
 * Builds the round microphone button, plus a variant anchored inside a balloon that shows the
 * dialogue_user_phrase_cant_hear string. MicButtonWithBalloon ties the balloon state to
 * cantHearError and reports dismissal through onCantHearBalloonDismiss. It then nests MicButton as
 * the balloon's content. MicButton draws a yellow circle whose content, chosen by MicState, is
 * scaled relative to the 72 dp default size.
 */
package app.chat

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import app.balloon.AppBalloon
import app.balloon.rememberAppBalloonState
import app.ui.YellowCirclePanel
import colors.AppColors
import com.skydoves.balloon.compose.setBackgroundColor
import com.skydoves.balloon.textForm
import org.letmespeak.R

val DefaultMicSize = 72.dp
val DefaultIconSize = 24.dp

@Composable
fun MicButtonWithBalloon(
    micState: MicState,
    highlighted: Boolean,
    modifier: Modifier = Modifier,
    sizeDp: Dp = DefaultMicSize,
    onClick: () -> Unit,
    cantHearError: Throwable?,
    onCantHearBalloonDismiss: () -> Unit,
    enabled: Boolean = true
) {
    val context = LocalContext.current
    // The balloon is requested while cantHearError is non-null, and the lambda assigns
    // BalloonConfigurator as the state's action.
    val balloonState = rememberAppBalloonState(
        cantHearError != null,
        onCantHearBalloonDismiss,
        { it.action.value = BalloonConfigurator }
    )
    AppBalloon(
        balloonState = balloonState,
        builderBlock = {
            setBackgroundColor(AppColors.balloonBackground)
            setIsVisibleArrow(false)
            setCornerRadius(16f)
            setMarginHorizontal(6)
            setPaddingHorizontal(12)
            setTextForm(
                textForm(context) {
                    text = context.getString(R.string.dialogue_user_phrase_cant_hear)
                    setTextColorResource(R.color.saturatedOrange)
                    textSize = 15f
                    setTextTypeface(ResourcesCompat.getFont(context, R.font.nexa_text_regular))
                }
            )
        },
        modifier = modifier
    ) {
        // The outer modifier already sits on AppBalloon, so a fresh Modifier is passed here.
        MicButton(
            micState, highlighted, Modifier, sizeDp, enabled, onClick
        )
    }
}

@Composable
fun MicButton(
    micState: MicState,
    highlighted: Boolean,
    modifier: Modifier = Modifier,
    sizeDp: Dp = DefaultMicSize,
    enabled: Boolean = true,
    onClick: () -> Unit
) {

    // Dp divided by Dp gives a Float ratio: sizeDp 36 dp over 72 dp yields 0.5, halving icons and
    // bars. highlighted also serves as the compact flag.
    YellowCirclePanel(
        onClick = onClick,
        content = { MicButtonContent(micState, highlighted, sizeDp / DefaultMicSize, highlighted) },
        modifier = modifier.size(sizeDp),
        enabled = enabled,
        sideColor = AppColors.micBackground,
        shadowElevation = 2
    )
}
