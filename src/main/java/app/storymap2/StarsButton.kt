/*
 * Draws a circular avatar button that can show a chatbot welcome balloon above it. The
 * showChatBotAttention flag goes into the balloon state, whose showBalloon callback stores an
 * action that shows the balloon window aligned to the top with zero offsets. AppBalloon gets that
 * state, a block that styles the balloon, and the button as its content, and taps on the framed
 * avatar go to onClick.
 */
package app.storymap2

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import com.skydoves.balloon.TextForm
import com.skydoves.balloon.compose.setBackgroundColor
import colors.AppColors
import app.balloon.AppBalloon
import app.balloon.rememberAppBalloonState
import app.throttle.clickableSingle
import org.letmespeak.R

@Composable
fun StarsButton(
    showChatBotAttention: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    // The flag is handed straight to the balloon state, and the showBalloon lambda only assigns
    // the show action to the state's action value rather than calling it.
    val balloonState = rememberAppBalloonState(
        showChatBotAttention,
        showBalloon = { it.action.value = { balloonWindow -> balloonWindow.showAlignTop(0, 0) } },
    )


    AppBalloon(
        balloonState,
        {
            // Balloon styling with the chatbot welcome text
            setIsVisibleArrow(false)
            setBackgroundColor(AppColors.panel)
            setCornerRadius(16f)
            setMarginHorizontal(8)
            setPaddingHorizontal(12)
            setPaddingVertical(16)

            // The welcome text comes from string resources through the current context and is set
            // black, size 15, in the nexa regular font.
            val textFormBuilder = TextForm.Builder(context)
            val string = context.getString(R.string.chatbot_dialogue_welcome)
            textFormBuilder.setText(string)
            textFormBuilder.setTextColorResource(R.color.black)
            textFormBuilder.setTextSize(15f)
            textFormBuilder.setTextTypeface(ResourcesCompat.getFont(context, R.font.nexa_text_regular))
            setTextForm(textFormBuilder.build())
        },
        modifier,
    ) {
        val borderButtonShape = CircleShape
        val color = AppColors.avatarFrame
        val anotherFullSet = Modifier
            .size(64.dp)
            .border(4.dp, color, borderButtonShape)

        // The image is 56 dp inside the centred 64 dp box, leaving (64 - 56) / 2 = 4 dp per side,
        // which equals the outer border width.
        val anotherMovable = Modifier
            .size(56.dp)
            .border(1.dp, AppColors.avatarBackground, borderButtonShape)

        // The click modifier sits on the outer box, so taps anywhere in the 64 dp circle,
        // including over the image, reach onClick.
        Box(
            modifier = anotherFullSet.then(
                Modifier.clickableSingle(
                    onClick = onClick
                )

            ),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painterResource(R.drawable.ic_dialog_avatar),
                contentDescription = null,
                modifier = anotherMovable
            )
        }
    }


}
