/*
 * Shows an endlessly looping Lottie loading animation, read from a raw resource, centred in a 60
 * by 30 dp pill-shaped box on the loader background colour.
 */
package app.dialogue

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import org.letmespeak.R
import colors.AppColors

@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading_white))
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever
    )
    val height = 30.dp
    // The caller's modifier comes first via then, so any padding it carries lies outside the pill;
    // RoundedCornerShape(100) is a percent, fully rounding both ends.
    Box(
        modifier = modifier.then(
            Modifier
                .background(AppColors.loaderBackground, RoundedCornerShape(100))
                .size(60.dp, height)
        ),
        contentAlignment = Alignment.Center
    ) {
        // Progress is passed as a lambda so the animated value is read inside LottieAnimation; the
        // animation is as wide as the box is high.
        LottieAnimation(
            composition,
            { progress },
            Modifier.width(height)
        )
    }
}
