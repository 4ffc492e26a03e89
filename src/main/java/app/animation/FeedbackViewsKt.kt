package app.animation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import colors.AppColors
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import org.letmespeak.R
import typography.AppTypography
import java.util.Random

/**
 * Shows the small tick drawable in the shared 64 dp circular badge, using the tick tint and tick
 * background colours.
 */
@Composable
fun drawTickIcon(modifier: Modifier = Modifier) {
    showIconButton(
        icon = R.drawable.ic_tick_small,
        iconTint = AppColors.tickTint,
        borderColor = AppColors.tickBackground,
        modifier = modifier
    )
}

/**
 * Uses the same badge as the tick icon with the close drawable and colours, so both icons match in
 * size and shape.
 */
@Composable
fun drawCloseIcon(modifier: Modifier = Modifier) {
    showIconButton(
        icon = R.drawable.ic_close_small,
        iconTint = AppColors.closeTint,
        borderColor = AppColors.closeBackground,
        modifier = modifier
    )
}

/**
 * Fills a 64 dp circle with borderColor and centres the icon at 32 dp, leaving a 16 dp coloured
 * ring on each side. The caller's modifier is applied before size and background, so any padding
 * or offset it carries sits outside the circle.
 */
@Composable
fun showIconButton(
    icon: Int,
    iconTint: Color,
    borderColor: Color,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .size(64.dp)
            .background(
                color = borderColor,
                shape = CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // A null contentDescription makes accessibility services treat the icon as decorative.
        Icon(
            painter = painterResource(icon),
            tint = iconTint,
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )
    }
}

/**
 * Stacks the success image above an optional centred message; a null message shows the image
 * alone.
 */
@Composable
fun showSuccessMessage(message: String?, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_image_for_success_recognizer),
            modifier = Modifier.size(64.dp),
            contentDescription = null
        )
        if (message != null) {
            // The 12 dp gap is added only together with the text, so an image-only result has no
            // trailing space.
            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = message,
                style = AppTypography.message,
                color = AppColors.messageText,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
fun showRandomGratePhrase(modifier: Modifier = Modifier) {
    // remember keeps the roll while this call stays in the composition, so recompositions do not
    // change the phrase.
    val gratePhraseResId = remember {
        // nextInt(6) yields 0 to 5. Both 0 and 3 fall to the else branch, so phrase 1 appears with
        // probability 2/6 and each of the other four with 1/6.
        when (Random().nextInt(6)) {
            1 -> R.string.dialogue_user_phrase_said_grate_2
            2 -> R.string.dialogue_user_phrase_said_grate_3
            4 -> R.string.dialogue_user_phrase_said_grate_4
            5 -> R.string.dialogue_user_phrase_said_grate_5
            else -> R.string.dialogue_user_phrase_said_grate_1
        }
    }
    val phrase = stringResource(gratePhraseResId)

    showSuccessMessage(phrase, modifier = modifier)
}

@Composable
fun playNativeAnimation(modifier: Modifier = Modifier) {
    // Picks native1 or native2 with equal odds, once per composition.
    val animationRes = remember {
        val random = Random()
        if (random.nextBoolean()) R.raw.native1 else R.raw.native2
    }
    // The composition loads asynchronously, and nothing is drawn until it is ready.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animationRes))
    // Progress runs from 0 to 1 at half speed over a single iteration and then holds on the last
    // frame.
    val progress by animateLottieCompositionAsState(composition, speed = 0.5f)
    // Passing progress as a lambda lets Lottie read it at draw time, so this function is not
    // recomposed on every frame.
    LottieAnimation(composition = composition, progress = { progress }, modifier = modifier)
}

@Composable
fun playNativeIntro(modifier: Modifier = Modifier) {
    // Plays native3 once at half speed, with the same loading and progress handling as
    // playNativeAnimation.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.native3))
    val progress by animateLottieCompositionAsState(composition, speed = 0.5f)
    LottieAnimation(composition = composition, progress = { progress }, modifier = modifier)
}

@Composable
fun showRandomFeedback(modifier: Modifier = Modifier) {
    // 40% chance to show the animation instead of the tick icon
    val showStatic = remember { Random().nextInt(100) < 40 }
    // Rolls 0 to 39 set the flag and play the intro animation; rolls 40 to 99 show the tick badge.
    if (showStatic) {
        // The upward 58 dp offset is appended after the caller's modifier, so the animation is
        // drawn above the caller's placement.
        playNativeIntro(modifier = modifier.offset(y = (-58).dp))
    } else {
        drawTickIcon(modifier)
    }
}
