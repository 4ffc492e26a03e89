/*
 * Covers its parent with a full-size tinted box that swallows touches and shows a small looping
 * flag animation centred in it. The box handles blocking and background, while the inner animation
 * runs on its own for as long as the overlay stays in composition.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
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
fun FlagLoadingOverlay(modifier: Modifier = Modifier) {
    // The clickable with an empty handler and no indication consumes taps without a ripple, so
    // controls underneath cannot be pressed while the overlay is shown.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(AppColors.lightBorder)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {}
            ),
        contentAlignment = Alignment.Center
    ) {
        // Remembered, so recompositions reuse the loaded flag composition instead of reloading it;
        // it is null until loading finishes.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.flag))
        // Loops with no completion callback, so playback ends only when the overlay leaves
        // composition.
        val progress by animateLottieCompositionAsState(
            composition = composition,
            iterations = LottieConstants.IterateForever
        )
        // Fixed at 40 dp whatever the overlay size, and built on a fresh Modifier so the caller's
        // modifier shapes only the box.
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier.size(40.dp)
        )
    }
}
